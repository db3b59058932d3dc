/*
 * Loads the mod class through Host on one side per test and checks the shared registrations in
 * assertRegistered. It then checks what differs by side: the client must register exactly one
 * entity renderer and draw a blockling with it, and the server must register none.
 * assertRegistered also ties the channel in MainRegistry to the one the network registry holds
 * under "briridor", and counts the handlers per side.
 */
package com.briridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import com.briridor.core.entities.EntityBlockling;
import com.briridor.core.gui.GuiHandler;
import com.briridor.core.proxy.ClientProxy;
import com.briridor.core.proxy.ServerProxy;
import com.briridor.core.registries.MainRegistry;
import com.briridor.core.render.RenderBlockling;

import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Test;

public class LoadTest {

    private static void assertRegistered(Side side) throws Exception {
        Object mod = Host.load(Briridor.class, side);
        assertSame(mod, Briridor.instance);
        assertEquals(side.isClient() ? ClientProxy.class : ServerProxy.class, Briridor.proxy.getClass());
        assertTrue(Host.describe(mod).contains("Minecraft [1.9.4]"));
        assertEquals(EntityBlockling.class, EntityList.field_75625_b.get("briridor.blockling"));
        // assertSame, so the field must be the very channel the registry created, not another
        // channel of that name.
        assertSame(MainRegistry.network, NetworkRegistry.INSTANCE.channels.get("briridor"));
        Map<Side, ? extends Map<Class<?>, ?>> handlers = MainRegistry.network.handlers;
        // Twelve message types on the server and eleven on the client, with NameMessage the
        // server-only one.
        assertEquals(12, handlers.get(Side.SERVER).size());
        assertEquals(11, handlers.get(Side.CLIENT).size());
        assertFalse(handlers.get(Side.CLIENT).containsKey(com.briridor.core.packets.NameMessage.class));
        assertEquals(GuiHandler.class, NetworkRegistry.INSTANCE.guiHandlers.get(mod).getClass());
    }

    @Test
    public void clientLoadRegistersEverythingAndRendersTheBlockling() throws Exception {
        assertRegistered(Side.CLIENT);
        // The key set must be exactly the blockling's class, so no other renderer was registered.
        assertEquals(new HashSet<Object>(Arrays.asList(EntityBlockling.class)), RenderingRegistry.entityRenderers.keySet());
        Minecraft mc = Minecraft.func_71410_x();
        EntityBlockling blockling = new EntityBlockling(new World(true));
        // The render manager must choose RenderBlockling for a blockling built in a fresh world.
        assertEquals(RenderBlockling.class, mc.func_175598_ae().func_78713_a(blockling).getClass());
        // Rendering at the origin binds the entity texture, which the next line requires to be
        // loaded.
        mc.func_175598_ae().func_188391_a(blockling, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F, false);
        assertNotNull(mc.func_110434_K().func_110581_b(new ResourceLocation("briridor", "textures/entity/blockling.png")));
    }

    @Test
    public void serverLoadRegistersEverythingButNoRenderer() throws Exception {
        assertRegistered(Side.SERVER);
        // ServerProxy.render registers nothing, so the renderer map stays empty.
        assertTrue(RenderingRegistry.entityRenderers.isEmpty());
    }
}
