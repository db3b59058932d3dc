/*
 * Sends a block position and an entity id, and sets that position on the matching EntityBlockling
 * through setTargetPosFromPacket. The BlockPos is split into three ints for the wire and rebuilt
 * in the handler, giving four ints and 16 bytes. The client applies the position to any blockling
 * found by id. The server applies it only when the blockling passes isWithinReachOf for the
 * sender.
 */
package com.briridor.core.packets;

import com.briridor.Briridor;
import com.briridor.core.entities.EntityBlockling;
import com.briridor.core.registries.MainRegistry;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class TargetPosMessage implements IMessage {

    /**
     * x, y and z are sent as separate ints rather than as one packed value.
     */
    int x;
    int y;
    int z;
    int id;

    //Empty constructor required else the game will crash anyway
    public TargetPosMessage() { }

    /**
     * The three accessor results are stored in x, y and z in that order, and the id is stored
     * last.
     */
    public TargetPosMessage(BlockPos targetPosValue, int entityID)
    {
        this.x = targetPosValue.func_177958_n();
        this.y = targetPosValue.func_177956_o();
        this.z = targetPosValue.func_177952_p();
        this.id = entityID;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        // Reads x, y, z, then id, which is the same order toBytes writes; a position of (10, 64,
        // -3) with id 7 round-trips as 10, 64, -3, 7.
        this.x = buf.readInt();
        this.y = buf.readInt();
        this.z = buf.readInt();
        this.id = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(x);
        buf.writeInt(y);
        buf.writeInt(z);
        buf.writeInt(id);
    }

    public static class Handler implements IMessageHandler<TargetPosMessage, IMessage> {

        @Override
        public IMessage onMessage(TargetPosMessage message, MessageContext ctx)
        {
            // Handled on the game thread, not on the network thread that received it.
            if (MainRegistry.handOnToGameThread(ctx, () -> onMessage(message, ctx)))
            {
                // The lambda runs onMessage again, so the position is only applied on that
                // repeated call.
                return null;
            }
            EntityBlockling blockling;
            Entity entity = null;
            // Built before the side check so that both branches pass the same BlockPos; the
            // coordinates are not range-checked here.
            BlockPos pos = new BlockPos(message.x, message.y, message.z);

            if (ctx.side.isClient())
            {
                // A null or non-blockling lookup result means the position is not set.
                entity = Briridor.proxy.getPlayer(ctx).field_70170_p.func_73045_a(message.id);
                if (entity instanceof EntityBlockling)
                {
                    blockling = (EntityBlockling) entity;
                    blockling.setTargetPosFromPacket(pos);
                }
            }
            else if (ctx.side.isServer())
            {
                entity = Briridor.proxy.getPlayer(ctx).field_70170_p.func_73045_a(message.id);
                // On the server only the entity type and reach decide; any coordinates pass
                // through.
                if (entity instanceof EntityBlockling && ((EntityBlockling) entity).isWithinReachOf(Briridor.proxy.getPlayer(ctx)))
                {
                    blockling = (EntityBlockling) entity;
                    blockling.setTargetPosFromPacket(pos);
                }
            }
            // No reply message is returned.
            return null;
        }
    }
}
