/*
 * Carries a float scale and an entity id, and applies the scale to the matching EntityBlockling
 * through setScaleFromPacket. The message is 8 bytes on the wire, the float and then the int. The
 * client applies whatever it receives. The server also needs the reach check to pass and the scale
 * to be finite and above zero.
 */
package com.briridor.core.packets;

import com.briridor.Briridor;
import com.briridor.core.entities.EntityBlockling;
import com.briridor.core.registries.MainRegistry;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ScaleMessage implements IMessage {

    /**
     * A 4-byte float, written before the id.
     */
    float scale;
    int id;

    //Empty constructor required else the game will crash anyway
    public ScaleMessage() { }

    /**
     * Used when sending; the receiving instance starts empty and is filled by fromBytes.
     */
    public ScaleMessage(float scaleValue, int entityID)
    {
        this.scale = scaleValue;
        this.id = entityID;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        // Matches the write order in toBytes, float then int; swapping them would read the id's
        // bits as the scale.
        this.scale = buf.readFloat();
        this.id = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeFloat(scale);
        buf.writeInt(id);
    }

    public static class Handler implements IMessageHandler<ScaleMessage, IMessage> {

        @Override
        public IMessage onMessage(ScaleMessage message, MessageContext ctx)
        {
            // Handled on the game thread, not on the network thread that received it.
            if (MainRegistry.handOnToGameThread(ctx, () -> onMessage(message, ctx)))
            {
                // The call is passed on through a lambda that re-invokes onMessage, and this
                // invocation ends without touching the entity.
                return null;
            }
            EntityBlockling blockling;
            Entity entity = null;

            if (ctx.side.isClient())
            {
                // The entity is looked up by message.id in the world of the player the proxy gives
                // for ctx; a null or non-blockling result is ignored.
                entity = Briridor.proxy.getPlayer(ctx).field_70170_p.func_73045_a(message.id);
                if (entity instanceof EntityBlockling)
                {
                    blockling = (EntityBlockling) entity;
                    blockling.setScaleFromPacket(message.scale);
                }
            }
            else if (ctx.side.isServer())
            {
                entity = Briridor.proxy.getPlayer(ctx).field_70170_p.func_73045_a(message.id);
                // For example 0.5F is applied, while 0.0F, -1.0F and NaN or infinite floats are
                // rejected and the packet is silently dropped.
                if (entity instanceof EntityBlockling && ((EntityBlockling) entity).isWithinReachOf(Briridor.proxy.getPlayer(ctx))
                        && Float.isFinite(message.scale) && message.scale > 0.0F)
                {
                    blockling = (EntityBlockling) entity;
                    blockling.setScaleFromPacket(message.scale);
                }
            }
            // Returns null so that no response packet is produced.
            return null;
        }
    }
}
