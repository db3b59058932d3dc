/*
 * Carries a name string and an entity id, and sets that name on a reachable EntityBlockling
 * through func_96094_a. The handler looks up the entity only on the server. On the client, entity
 * stays null, so the later instanceof test fails and the message has no effect there.
 */
package com.briridor.core.packets;

import com.briridor.Briridor;
import com.briridor.core.entities.EntityBlockling;
import com.briridor.core.registries.MainRegistry;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class NameMessage implements IMessage {

    /**
     * Written as a length-prefixed UTF-8 string by ByteBufUtils, so its size on the wire depends
     * on the text.
     */
    private String name;
    private int id;

    //Empty constructor required else the game will crash anyway
    public NameMessage() { }

    public NameMessage(String nameValue, int entityID)
    {
        this.name = nameValue;
        this.id = entityID;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        // The string is read first because toBytes writes it first; the int id follows the
        // string's bytes.
        this.name = ByteBufUtils.readUTF8String(buf);
        this.id = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        ByteBufUtils.writeUTF8String(buf, name);
        buf.writeInt(id);
    }

    public static class Handler implements IMessageHandler<NameMessage, IMessage> {

        @Override
        public IMessage onMessage(NameMessage message, MessageContext ctx)
        {
            // Handled on the game thread, not on the network thread that received it.
            if (MainRegistry.handOnToGameThread(ctx, () -> onMessage(message, ctx)))
            {
                // The lambda re-enters onMessage with the same arguments, so the rest of this
                // method is skipped on this call.
                return null;
            }
            EntityBlockling blockling;
            Entity entity = null;

            // There is no client branch, so a client receiving this message keeps entity as null.
            if (ctx.side.isServer())
            {
                entity = Briridor.proxy.getPlayer(ctx).field_70170_p.func_73045_a(message.id);
            }
            // This single check covers both sides: null fails instanceof, and on the server the
            // sender must pass the reach check.
            if (entity instanceof EntityBlockling && ((EntityBlockling) entity).isWithinReachOf(Briridor.proxy.getPlayer(ctx)))
            {
                blockling = (EntityBlockling) entity;
                blockling.func_96094_a(message.name); //setCustomNameTag on server
            }
            // Every path returns null, so no reply is sent.
            return null;
        }
    }
}
