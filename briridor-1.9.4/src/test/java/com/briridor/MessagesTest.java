/*
 * Checks, through the mod's network wrapper, that each blockling message sets its value on the
 * side whose handler serves it. It also checks that the server refuses changes from a distant
 * player, and refuses speeds or scales that are zero or infinite. Messages sent from another
 * thread must wait for the next world tick. A blockling mining on the server must keep a
 * client-world copy with the same id up to date. Before each test the mod is loaded for the client
 * side, and a blockling is summoned in a shared world, with a player three blocks away as the
 * client's player; the tests then compare the blockling's values after each send.
 */
package com.briridor;

import static com.briridor.Sessions.place;
import static com.briridor.Sessions.summon;
import static org.junit.Assert.assertEquals;

import java.util.function.Supplier;

import com.briridor.core.entities.EntityBlockling;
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
import com.briridor.core.registries.MainRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Before;
import org.junit.Test;

public class MessagesTest {

    /**
     * The shared world, built with false, unlike the World(true) client world of the mining test;
     * the summoned blockling and the player live here.
     */
    private final World world = new World(false);
    private EntityBlockling blockling;
    /**
     * The blockling's entity id, which every message carries to name its target.
     */
    private int id;

    @Before
    public void loadModWithAClient() throws Exception {
        // Loading resets the client and clears every registry, so it must come before the player
        // is made the client's player and before summoning.
        Sessions.load(Side.CLIENT);
        EntityPlayer player = new EntityPlayer(world);
        // Three blocks from where summon puts the blockling, at (0.5, 64, 0.5); the tests treat
        // this as within reach.
        player.func_70107_b(0.5D, 64.0D, -2.5D);
        world.func_72838_d(player);
        // The tests treat this player as the sender of server messages, so moving it later is what
        // takes the sender out of reach.
        Minecraft.func_71410_x().field_71439_g = player;
        blockling = summon(world, null, null);
        id = blockling.func_145782_y();
    }

    /** The first message goes to the clients, the second to the server; each value must land. */
    private void assertApplied(Supplier<Object> value, IMessage toClient, Object clientValue, IMessage toServer, Object serverValue) {
        // Each value is read straight after its send, so this relies on sends from the test thread
        // being handled before they return, unlike sends from another thread.
        MainRegistry.network.sendToAll(toClient);
        assertEquals(clientValue, value.get());
        MainRegistry.network.sendToServer(toServer);
        assertEquals(serverValue, value.get());
    }

    @Test
    public void eachMessageChangesTheBlocklingOnTheSidesItsHandlerServes() {
        assertApplied(blockling::getTargetPos, new TargetPosMessage(new BlockPos(1, 2, 3), id), new BlockPos(1, 2, 3),
                new TargetPosMessage(new BlockPos(-4, 5, -6), id), new BlockPos(-4, 5, -6));
        // The three timers print as 1.0, 2.0 and 3.0, so they are floating-point; joining them
        // lets one message be checked with one comparison.
        assertApplied(() -> blockling.mineTimer + "/" + blockling.chopTimer + "/" + blockling.farmTimer,
                new TimerMessage(1, 2, 3, id), "1.0/2.0/3.0", new TimerMessage(4, 5, 6, id), "4.0/5.0/6.0");
        assertApplied(blockling::getSpeed, new SpeedMessage(1.5D, id), 1.5D, new SpeedMessage(2.5D, id), 2.5D);
        assertApplied(blockling::getMiningSpeed, new MiningSpeedMessage(3.5D, id), 3.5D, new MiningSpeedMessage(4.5D, id), 4.5D);
        assertApplied(blockling::getMiningXP, new MiningXPMessage(7, id), 7, new MiningXPMessage(8, id), 8);
        assertApplied(blockling::getScale, new ScaleMessage(0.5F, id), 0.5F, new ScaleMessage(0.75F, id), 0.75F);
        assertApplied(blockling::getGuard, new ShouldGuardMessage(true, id), true, new ShouldGuardMessage(false, id), false);
        assertApplied(blockling::getSkin, new SkinMessage(2, id), 2, new SkinMessage(3, id), 3);
        assertApplied(blockling::getTaskID, new TaskIDMessage(4, id), 4, new TaskIDMessage(5, id), 5);
        assertApplied(blockling::getWoodcuttingLevel, new WoodcuttingLevelMessage(6, id), 6, new WoodcuttingLevelMessage(9, id), 9);
        assertApplied(blockling::getWoodcuttingSpeed, new WoodcuttingSpeedMessage(1.25D, id), 1.25D, new WoodcuttingSpeedMessage(1.75D, id), 1.75D);
        // The name is expected to stay empty after the message to clients, so only the server's
        // handler should set it.
        assertApplied(blockling::func_95999_t, new NameMessage("Pebble", id), "", new NameMessage("Pebble", id), "Pebble");
    }

    @Test
    public void aMessageForAnotherEntityChangesNoBlockling() {
        // The player's id belongs to an entity that is not a blockling, so both messages should
        // leave the starting skin 0 and the empty name.
        int playerId = Minecraft.func_71410_x().field_71439_g.func_145782_y();
        MainRegistry.network.sendToAll(new SkinMessage(7, playerId));
        MainRegistry.network.sendToServer(new NameMessage("Pebble", playerId));
        assertEquals(0, blockling.getSkin());
        assertEquals("", blockling.func_95999_t());
    }

    /** Every value that a message sets, in one line. */
    private String values() {
        // One string holds every value, so a change to any one of them makes the before-and-after
        // comparison fail.
        return blockling.getTargetPos() + " " + blockling.mineTimer + " " + blockling.chopTimer + " " + blockling.farmTimer + " "
                + blockling.getSpeed() + " " + blockling.getMiningSpeed() + " " + blockling.getMiningXP() + " " + blockling.getScale() + " "
                + blockling.getGuard() + " " + blockling.getSkin() + " " + blockling.getTaskID() + " " + blockling.getWoodcuttingLevel() + " "
                + blockling.getWoodcuttingSpeed() + " " + blockling.func_95999_t();
    }

    @Test
    public void theServerTakesNoChangeFromAPlayerOutOfReach() {
        String before = values();
        // Moves the player from z -2.5 to z 9.5, so it is now 9 blocks from the blockling instead
        // of 3, which this test takes as out of reach.
        Minecraft.func_71410_x().field_71439_g.func_70107_b(0.5D, 64.0D, 9.5D);
        // These are the same server-side values that the first test shows being accepted, so only
        // the distance can explain a refusal.
        IMessage[] messages = {new TargetPosMessage(new BlockPos(1, 2, 3), id), new TimerMessage(1, 2, 3, id), new SpeedMessage(2.5D, id),
                new MiningSpeedMessage(4.5D, id), new MiningXPMessage(8, id), new ScaleMessage(0.75F, id), new ShouldGuardMessage(true, id),
                new SkinMessage(3, id), new TaskIDMessage(5, id), new WoodcuttingLevelMessage(9, id), new WoodcuttingSpeedMessage(1.75D, id),
                new NameMessage("Pebble", id)};
        for (IMessage message : messages) MainRegistry.network.sendToServer(message);
        assertEquals(before, values());
    }

    @Test
    public void theServerTakesNoSpeedOrScaleThatIsNotAPositiveNumber() {
        String before = values();
        // Zero and positive infinity, both unchanged by the cast to float for the scale message.
        for (double value : new double[] {0.0D, Double.POSITIVE_INFINITY}) {
            MainRegistry.network.sendToServer(new SpeedMessage(value, id));
            MainRegistry.network.sendToServer(new MiningSpeedMessage(value, id));
            MainRegistry.network.sendToServer(new WoodcuttingSpeedMessage(value, id));
            MainRegistry.network.sendToServer(new ScaleMessage((float) value, id));
        }
        assertEquals(before, values());
    }

    @Test
    public void aMessageFromTheNetworkThreadIsHandledAtTheNextTick() throws Exception {
        Thread network = new Thread(() -> {
            MainRegistry.network.sendToAll(new SkinMessage(2, id));
            MainRegistry.network.sendToServer(new TaskIDMessage(5, id));
        });
        network.start();
        // Joining makes sure both sends have returned before the checks, so an unchanged "0 0"
        // shows the handling was put off, not still running.
        network.join();
        assertEquals("0 0", blockling.getSkin() + " " + blockling.getTaskID());
        // One tick runs the deferred handlers, after which the skin and task id read 2 and 5.
        world.func_72939_s();
        assertEquals("2 5", blockling.getSkin() + " " + blockling.getTaskID());
    }

    @Test
    public void aBlocklingMiningOnTheServerUpdatesItsCopyOnTheClient() {
        // A second, client world holds a copy of the blockling under the same id; the test expects
        // messages to clients to update this copy, not the server blockling.
        World client = new World(true);
        EntityPlayer clientPlayer = new EntityPlayer(client);
        client.func_72838_d(clientPlayer);
        Minecraft.func_71410_x().field_71439_g = clientPlayer;
        EntityBlockling copy = new EntityBlockling(client);
        copy.func_145769_d(id);
        client.func_72838_d(copy);
        // The block the blockling should mine; the loop below ends as soon as it turns to air.
        BlockPos ore = place(world, 2, 64, 0, Blocks.field_150365_q, 0);
        blockling.func_184611_a(net.minecraft.util.EnumHand.MAIN_HAND, new ItemStack(Items.field_151035_b));

        boolean timerSeen = false;
        // At most 200 ticks. timerSeen records that, on some tick during mining, the copy showed
        // the same nonzero mine timer as the server blockling.
        for (int tick = 0; tick < 200 && !Sessions.isAir(world, ore); tick++) {
            world.func_72939_s();
            timerSeen |= blockling.mineTimer > 0 && copy.mineTimer == blockling.mineTimer;
        }

        assertEquals(true, timerSeen);
        // Once the ore is broken, the copy's timer is expected back at 0, its target to be the
        // ore, and its mining XP to equal the server's and be above 0.
        assertEquals(0.0D, copy.mineTimer, 0.0D);
        assertEquals(ore, copy.getTargetPos());
        assertEquals(blockling.getMiningXP(), copy.getMiningXP());
        assertEquals(true, copy.getMiningXP() > 0);
    }
}
