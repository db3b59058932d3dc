/*
 * On the client, registers the blockling's renderer and picks the player for a message by the side
 * that received it.
 */
package com.briridor.core.proxy;

import com.briridor.core.entities.EntityBlockling;
import com.briridor.core.render.RenderBlockling;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ClientProxy extends ServerProxy {

    @Override
    public void render()
    {
        // A constructor reference, so the renderer is built later with the game's render manager
        // rather than here.
        RenderingRegistry.registerEntityRenderingHandler(EntityBlockling.class, RenderBlockling::new);
    }

    /** On the client side, the client's own player. */
    @Override
    public EntityPlayer getPlayer(MessageContext ctx)
    {
        // A server-side context, as in a game whose server runs inside the client, still resolves
        // to the sender through ServerProxy.
        return ctx.side.isClient() ? Minecraft.func_71410_x().field_71439_g : super.getPlayer(ctx);
    }
}
