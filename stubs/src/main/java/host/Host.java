// Stand-in for the loader's part (not the real Forge): loads a mod class for a side as the loader
// would, prints what it registered, then plays a short session with the mod's first entity.
// Usage: Host <mod class> <client|server>
package host;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public final class Host {
    private Host() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 2) throw new IllegalArgumentException("Usage: Host <mod class> <client|server>");
        Side side = Side.valueOf(args[1].toUpperCase());
        Object mod = load(Class.forName(args[0]), side);
        System.out.print(describe(mod));
        session(side);
    }

    /**
     * Clears every registry, makes the mod, injects its instance and its proxy for the side, then
     * calls its event handlers: pre-init, init, post-init, server starting.
     */
    public static Object load(Class<?> modClass, Side side) throws Exception {
        EntityList.field_75625_b.clear();
        EntityList.field_75627_a.clear();
        NetworkRegistry.INSTANCE.channels.clear();
        NetworkRegistry.INSTANCE.guiHandlers.clear();
        RenderingRegistry.entityRenderers.clear();
        Minecraft.reset();
        Mod info = modClass.getAnnotation(Mod.class);
        if (info == null) throw new IllegalArgumentException(modClass + " is not a mod");
        Object mod = modClass.getDeclaredConstructor().newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            Mod.Instance instance = field.getAnnotation(Mod.Instance.class);
            // Only an instance field whose value equals the mod id is filled; Forge also fills one
            // whose value is left empty.
            if (instance != null && instance.value().equals(info.modid())) field.set(null, mod);
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                String proxyClass = side.isClient() ? proxy.clientSide() : proxy.serverSide();
                field.set(null, Class.forName(proxyClass, true, modClass.getClassLoader()).getDeclaredConstructor().newInstance());
            }
        }
        // Server starting follows post-init at once, on either side, whereas Forge sends that
        // event only when a server starts, after loading.
        Object[] events = {new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent(), new FMLServerStartingEvent()};
        for (Object event : events)
            for (Method method : modClass.getMethods())
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
                    method.invoke(mod, event);
        return mod;
    }

    /** The mod's id, name, versions and proxy, and what it registered. */
    public static String describe(Object mod) throws Exception {
        Mod info = mod.getClass().getAnnotation(Mod.class);
        StringBuilder out = new StringBuilder();
        out.append("mod ").append(info.modid()).append(" (").append(info.name()).append(") ").append(info.version())
                .append(", Minecraft ").append(info.acceptedMinecraftVersions()).append('\n');
        for (Field field : mod.getClass().getDeclaredFields())
            if (field.isAnnotationPresent(SidedProxy.class)) out.append("proxy ").append(field.get(null).getClass().getName()).append('\n');
        for (Map.Entry<String, Class<? extends Entity>> entity : EntityList.field_75625_b.entrySet()) {
            int[] egg = EntityList.field_75627_a.get(entity.getKey());
            out.append(String.format("entity %s: %s, egg #%06x #%06x%n", entity.getKey(), entity.getValue().getName(), egg[0], egg[1]));
        }
        for (Map.Entry<String, SimpleNetworkWrapper> channel : NetworkRegistry.INSTANCE.channels.entrySet())
            for (Side side : channel.getValue().handlers.keySet()) {
                out.append("channel ").append(channel.getKey()).append(", ").append(side).append(':');
                for (Class<?> message : channel.getValue().handlers.get(side).keySet()) out.append(' ').append(message.getSimpleName());
                out.append('\n');
            }
        for (Object handler : NetworkRegistry.INSTANCE.guiHandlers.values()) out.append("gui handler ").append(handler.getClass().getName()).append('\n');
        for (Class<?> entity : RenderingRegistry.entityRenderers.keySet()) out.append("renderer for ").append(entity.getName()).append('\n');
        return out.toString();
    }

    /**
     * The mod's first entity beside a small tree and a few ores, a pickaxe in its main hand and an
     * axe in its off hand, 400 ticks; then a player right-clicks it. On a client the player is the
     * client's own, its screen opens, and the entity is drawn.
     */
    private static void session(Side side) {
        World world = new World(false);
        EntityPlayer player = new EntityPlayer(world);
        player.func_70107_b(0.5D, 64.0D, -4.5D);
        world.func_72838_d(player);
        Minecraft mc = Minecraft.func_71410_x();
        if (side.isClient()) {
            mc.field_71439_g = player;
            mc.field_71441_e = world;
        }
        Map<BlockPos, Block> placed = new LinkedHashMap<BlockPos, Block>();
        for (int y = 64; y < 67; y++) placed.put(new BlockPos(4, y, 0), Blocks.field_150364_r);
        placed.put(new BlockPos(-3, 64, 1), Blocks.field_150365_q);
        placed.put(new BlockPos(-3, 65, -1), Blocks.field_150366_p);
        placed.put(new BlockPos(-2, 64, 3), Blocks.field_150369_x);
        placed.put(new BlockPos(1, 64, 4), Blocks.field_150482_ag);
        for (Map.Entry<BlockPos, Block> block : placed.entrySet()) world.func_175656_a(block.getKey(), block.getValue().func_176223_P());

        String name = EntityList.field_75625_b.keySet().iterator().next();
        EntityLiving entity = (EntityLiving) EntityList.func_75620_a(name, world);
        entity.func_70107_b(0.5D, 64.0D, 0.5D);
        entity.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151035_b));
        entity.func_184611_a(EnumHand.OFF_HAND, new ItemStack(Items.field_151036_c));
        world.func_72838_d(entity);
        System.out.println("summoned " + name + " at (0.5, 64, 0.5) holding " + entity.func_184614_ca() + " and " + entity.func_184592_cb());
        for (int tick = 0; tick < 400; tick++) world.func_72939_s();

        System.out.println("after 400 ticks:");
        for (Map.Entry<BlockPos, Block> block : placed.entrySet())
            System.out.println("  " + block.getKey() + " " + block.getValue().func_149739_a() + " -> " + world.func_180495_p(block.getKey()).func_177230_c().func_149739_a());
        System.out.println("  holding " + entity.func_184614_ca() + " and " + entity.func_184592_cb());
        for (Entity dropped : world.field_72996_f)
            if (dropped instanceof EntityItem) System.out.println("  dropped " + ((EntityItem) dropped).func_92059_d());

        entity.func_184230_a(player, null, EnumHand.MAIN_HAND);
        if (player.field_71070_bA == null) {
            System.out.println("right-click opened nothing");
            return;
        }
        System.out.println("right-click opened " + player.field_71070_bA.getClass().getSimpleName() + " with " + player.field_71070_bA.field_75151_b.size() + " slots:");
        for (int i = 0; i < player.field_71070_bA.field_75151_b.size(); i++) {
            Slot slot = player.field_71070_bA.func_75139_a(i);
            if (slot.func_75211_c() != null) System.out.println("  slot " + i + ": " + slot.func_75211_c());
        }
        if (mc.field_71462_r != null) {
            mc.field_71462_r.func_73863_a(0, 0, 0.0F);
            System.out.println("screen " + mc.field_71462_r.getClass().getSimpleName() + " drawn");
        }
        Render<Entity> render = side.isClient() ? mc.func_175598_ae().func_78713_a(entity) : null;
        if (render != null) {
            mc.func_175598_ae().func_188391_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F, false);
            System.out.println("drawn with " + render.getClass().getSimpleName());
        }
    }
}
