/*
 * Carries three timer values and an entity id, and writes the timers straight into the matching
 * EntityBlockling's mineTimer, chopTimer and farmTimer fields. No setter is called. The payload is
 * three doubles and an int, 28 bytes, always in mine, chop, farm, id order. The client applies the
 * values to any blockling it finds. The server applies them only if isWithinReachOf passes for the
 * sender.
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

public class TimerMessage implements IMessage {

    /**
     * The three timers share one type and size, so a wrong order would not fail; it would silently
     * swap the values.
     */
    double mineTimer;
    double chopTimer;
    double farmTimer;
    int id;

    //Empty constructor required else the game will crash anyway
    public TimerMessage() { }

    /**
     * The constructor's parameter order is mine, chop, farm, then id, which is the same order used
     * on the wire.
     */
    public TimerMessage(double mineTimerValue, double chopTimerValue, double farmTimerValue, int entityID)
    {
        this.mineTimer = mineTimerValue;
        this.chopTimer = chopTimerValue;
        this.farmTimer = farmTimerValue;
        this.id = entityID;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        // Example: if toBytes wrote (4.0, 2.5, 1.0, 12), these reads give mineTimer 4.0, chopTimer
        // 2.5 and farmTimer 1.0 for entity 12, but only because the order matches exactly.
        this.mineTimer = buf.readDouble();
        this.chopTimer = buf.readDouble();
        this.farmTimer = buf.readDouble();
        this.id = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeDouble(mineTimer);
        buf.writeDouble(chopTimer);
        buf.writeDouble(farmTimer);
        buf.writeInt(id);
    }

    public static class Handler implements IMessageHandler<TimerMessage, IMessage> {

        @Override
        public IMessage onMessage(TimerMessage message, MessageContext ctx)
        {
            // Handled on the game thread, not on the network thread that received it.
            if (MainRegistry.handOnToGameThread(ctx, () -> onMessage(message, ctx)))
            {
                // onMessage is called again through the lambda, so the field writes below happen
                // only on that call.
                return null;
            }
            EntityBlockling blockling;
            Entity entity = null;

            if (ctx.side.isClient())
            {
                // If the lookup returns null or another entity type, none of the three timers is
                // touched.
                entity = Briridor.proxy.getPlayer(ctx).field_70170_p.func_73045_a(message.id);
                if (entity instanceof EntityBlockling)
                {
                    blockling = (EntityBlockling) entity;
                    // Assigned as three separate writes, so the timers are set directly from the
                    // message with no further processing.
                    blockling.mineTimer = message.mineTimer;
                    blockling.chopTimer = message.chopTimer;
                    blockling.farmTimer = message.farmTimer;
                }
            }
            else if (ctx.side.isServer())
            {
                entity = Briridor.proxy.getPlayer(ctx).field_70170_p.func_73045_a(message.id);
                // On the server the type and reach checks are the only gate; the timer values are
                // copied as received.
                if (entity instanceof EntityBlockling && ((EntityBlockling) entity).isWithinReachOf(Briridor.proxy.getPlayer(ctx)))
                {
                    blockling = (EntityBlockling) entity;
                    blockling.mineTimer = message.mineTimer;
                    blockling.chopTimer = message.chopTimer;
                    blockling.farmTimer = message.farmTimer;
                }
            }
            // Returns null, so no reply is sent.
            return null;
        }
    }
}
