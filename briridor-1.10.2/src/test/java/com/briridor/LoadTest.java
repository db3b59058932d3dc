/*
 * Loads the mod class through Host once for each Side value and, after each load, checks what that
 * load registered: the instance, the side's proxy, the game version in the description, the
 * blockling entity, the message handlers, the GUI handler and the client-only renderer. A side
 * that fails stops the loop before the next side loads.
 */
package com.briridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.briridor.core.entities.EntityBlockling;
import com.briridor.core.gui.GuiHandler;
import com.briridor.core.packets.NameMessage;
import com.briridor.core.proxy.ClientProxy;
import com.briridor.core.proxy.ServerProxy;
import com.briridor.core.registries.MainRegistry;

import host.Host;
import net.minecraft.entity.EntityList;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Test;

/** The 1.10.2 part's own mod class, loaded on each side, registers the core of the first part. */
public class LoadTest {

    @Test
    public void eachSideGetsItsProxyAndTheCoreIsRegistered() throws Exception {
        for (Side side : Side.values()) {
            Object mod = Host.load(Briridor.class, side);
            assertSame(mod, Briridor.instance);
            assertTrue(Host.describe(mod).contains("Minecraft [1.10.2]"));
            assertEquals(side.isClient() ? ClientProxy.class : ServerProxy.class, Briridor.proxy.getClass());
            assertEquals(EntityBlockling.class, EntityList.field_75625_b.get("briridor.blockling"));
            // Twelve message types reach the server and eleven the client; NameMessage is the one
            // left out of the client.
            assertEquals(12, MainRegistry.network.handlers.get(Side.SERVER).size());
            assertEquals(11, MainRegistry.network.handlers.get(Side.CLIENT).size());
            assertFalse(MainRegistry.network.handlers.get(Side.CLIENT).containsKey(NameMessage.class));
            assertEquals(GuiHandler.class, NetworkRegistry.INSTANCE.guiHandlers.get(mod).getClass());
            // The expected value is the side itself, so the client must have registered the
            // blockling's renderer and the server must not.
            assertEquals(side.isClient(), RenderingRegistry.entityRenderers.containsKey(EntityBlockling.class));
        }
    }
}
