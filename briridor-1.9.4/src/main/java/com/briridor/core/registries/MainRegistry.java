/*
 * Sets up the mod's shared registrations: the blockling entity, the network channel with its
 * twelve message types, and the GUI handler, keyed on Briridor.instance or the modid. The static
 * network field stays null until registerAllPackets runs. That call must therefore come before any
 * blockling sends a message and before registerOnBothSides. handOnToGameThread lets a message
 * handler move its work from the network thread onto the game thread of the side that received it.
 */
package com.briridor.core.registries;

import com.briridor.Briridor;
import com.briridor.core.entities.EntityBlockling;
import com.briridor.core.gui.GuiHandler;
import com.briridor.core.packets.MiningSpeedMessage;
import com.briridor.core.packets.MiningXPMessage;
import com.briridor.core.packets.NameMessage;
import com.briridor.core.packets.ScaleMessage;
import com.briridor.core.packets.ShouldGuardMessage;
import com.briridor.core.packets.SkinMessage;
import com.briridor.core.packets.SpeedMessage;
import com.briridor.core.packets.TargetPosMessage;
import com.briridor.core.packets.TaskIDMessage;
import com.briridor.core.packets.TimerMessage;
import com.briridor.core.packets.WoodcuttingLevelMessage;
import com.briridor.core.packets.WoodcuttingSpeedMessage;

import net.minecraft.util.IThreadListener;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class MainRegistry {

    /** The mod's channel, named after the modid. */
    public static SimpleNetworkWrapper network;

    public static void registerEntities()
    {
        // Stored as modid plus name, "briridor.blockling" in EntityList. 0 is the id within the
        // mod, 80 the tracking range in blocks, 3 the ticks between position updates, and true
        // sends velocity; the last two are the spawn egg's colours.
        EntityRegistry.registerModEntity(EntityBlockling.class, "blockling", 0, Briridor.instance, 80, 3, true, 0x7F7F7F, 0x4C9A2A);
    }

    /** NameMessage acts on the server only; every other message on both sides. */
    public static void registerAllPackets()
    {
        // The channel must exist before any registerMessage call on it.
        network = NetworkRegistry.INSTANCE.newSimpleChannel("briridor");
        // Each discriminator from 0 to 11 is used once and must match on both ends. Registering
        // NameMessage only for Side.SERVER is why the server holds twelve handlers and the client
        // eleven.
        network.registerMessage(NameMessage.Handler.class, NameMessage.class, 0, Side.SERVER);
        registerOnBothSides(TargetPosMessage.Handler.class, TargetPosMessage.class, 1);
        registerOnBothSides(TimerMessage.Handler.class, TimerMessage.class, 2);
        registerOnBothSides(SpeedMessage.Handler.class, SpeedMessage.class, 3);
        registerOnBothSides(MiningSpeedMessage.Handler.class, MiningSpeedMessage.class, 4);
        registerOnBothSides(MiningXPMessage.Handler.class, MiningXPMessage.class, 5);
        registerOnBothSides(ScaleMessage.Handler.class, ScaleMessage.class, 6);
        registerOnBothSides(ShouldGuardMessage.Handler.class, ShouldGuardMessage.class, 7);
        registerOnBothSides(SkinMessage.Handler.class, SkinMessage.class, 8);
        registerOnBothSides(TaskIDMessage.Handler.class, TaskIDMessage.class, 9);
        registerOnBothSides(WoodcuttingLevelMessage.Handler.class, WoodcuttingLevelMessage.class, 10);
        registerOnBothSides(WoodcuttingSpeedMessage.Handler.class, WoodcuttingSpeedMessage.class, 11);
    }

    private static <REQ extends IMessage> void registerOnBothSides(Class<? extends IMessageHandler<REQ, IMessage>> handler, Class<REQ> message, int id)
    {
        // One handler class serves both directions, so each of these messages is acted on
        // whichever side receives it.
        network.registerMessage(handler, message, id, Side.CLIENT);
        network.registerMessage(handler, message, id, Side.SERVER);
    }

    /**
     * Off the game thread, hands the handling of a message on to it and returns true; on the game
     * thread, returns false so that the handler goes on at once.
     */
    public static boolean handOnToGameThread(MessageContext ctx, Runnable handling)
    {
        IThreadListener thread = FMLCommonHandler.instance().getWorldThread(ctx.netHandler);
        // Already on the game thread, the handler may touch the world directly, so nothing is
        // scheduled.
        if (thread.func_152345_ab())
        {
            return false;
        }
        // Queued to run later on the game thread; the caller gets true, and handling the message
        // here as well would run it twice.
        thread.func_152344_a(handling);
        return true;
    }

    public static void registerAllGuiHandlers()
    {
        // Briridor.instance must already be set, since the handler is stored under that mod
        // object.
        NetworkRegistry.INSTANCE.registerGuiHandler(Briridor.instance, new GuiHandler());
    }
}
