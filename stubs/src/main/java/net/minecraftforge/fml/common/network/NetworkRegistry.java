// Stand-in for Forge's NetworkRegistry (not the real loader): channels by name, GUI handlers by
// mod, and opening a mod's GUI.
package net.minecraftforge.fml.common.network;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
    INSTANCE;

    public final Map<String, SimpleNetworkWrapper> channels = new LinkedHashMap<String, SimpleNetworkWrapper>();
    public final Map<Object, IGuiHandler> guiHandlers = new LinkedHashMap<Object, IGuiHandler>();

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        SimpleNetworkWrapper channel = new SimpleNetworkWrapper();
        channels.put(name, channel);
        return channel;
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    /**
     * The server element becomes the player's open container; where a client runs, its player is
     * shown the client element.
     */
    public void openGui(EntityPlayer player, Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = guiHandlers.get(mod);
        if (handler == null) throw new IllegalStateException("No GUI handler registered for " + mod);
        player.field_71070_bA = (Container) handler.getServerGuiElement(modGuiId, player, world, x, y, z);
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g != null)
            mc.func_147108_a((GuiScreen) handler.getClientGuiElement(modGuiId, mc.field_71439_g, mc.field_71441_e, x, y, z));
    }
}
