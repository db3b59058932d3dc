package com.briridor.core.proxy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ServerProxy {

    /** A dedicated server draws nothing. */
    public void render()
    {
    }

    /** The player who sent the message to the server. */
    public EntityPlayer getPlayer(MessageContext ctx)
    {
        return ctx.getServerHandler().field_147369_b;
    }
}
