// Stand-in for Forge's SimpleNetworkWrapper (not the real loader): a message crosses as bytes to a
// new instance, which the handler registered for the receiving side gets. The one client is the
// client's own player; with no client running, messages to clients reach nobody.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    public final Map<Side, Map<Class<?>, IMessageHandler<IMessage, ?>>> handlers = new EnumMap<Side, Map<Class<?>, IMessageHandler<IMessage, ?>>>(Side.class);

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        if (!handlers.containsKey(side)) handlers.put(side, new LinkedHashMap<Class<?>, IMessageHandler<IMessage, ?>>());
        handlers.get(side).put(requestMessageType, (IMessageHandler<IMessage, ?>) newInstance(messageHandler));
    }

    public void sendToAll(IMessage message) {
        if (Minecraft.func_71410_x().field_71439_g != null) deliver(message, new MessageContext(Side.CLIENT, null));
    }

    public void sendToServer(IMessage message) {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        deliver(message, new MessageContext(Side.SERVER, new NetHandlerPlayServer(player)));
    }

    private void deliver(IMessage message, MessageContext ctx) {
        Map<Class<?>, IMessageHandler<IMessage, ?>> sideHandlers = handlers.get(ctx.side);
        IMessageHandler<IMessage, ?> handler = sideHandlers == null ? null : sideHandlers.get(message.getClass());
        if (handler == null) return;
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        IMessage received = newInstance(message.getClass());
        received.fromBytes(buf);
        // Runs on the sending thread with its reply dropped; Forge runs handlers on a network
        // thread and sends non-null replies back.
        handler.onMessage(received, ctx);
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make " + type.getName(), e);
        }
    }
}
