/*
 * Runs the blockling's jobs in a world and checks their results after counted ticks: chopping,
 * mining and its drops, tool wear, enchanted pickaxes, a full inventory and fighting back.
 * Sessions.load runs before each test. summon takes the main-hand item, then the off-hand item, as
 * the off-hand checks through func_184592_cb show. tick advances the world by a number of ticks.
 * count gives how many items of a name and damage the blockling holds.
 */
package com.briridor;

import static com.briridor.Sessions.count;
import static com.briridor.Sessions.enchanted;
import static com.briridor.Sessions.isAir;
import static com.briridor.Sessions.place;
import static com.briridor.Sessions.summon;
import static com.briridor.Sessions.tick;
import static com.briridor.Sessions.ticksUntilGone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.briridor.core.entities.EntityBlockling;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Before;
import org.junit.Test;

public class BlocklingJobsTest {

    private final World world = new World(false);

    @Before
    public void loadMod() throws Exception {
        Sessions.load(Side.SERVER);
    }

    @Test
    public void fellsBothTreesWithAnAxeInTheOffHand() {
        // Two trees of two logs each, at x 3 and x -3, each tree of one log block kind with its
        // own metadata.
        BlockPos[] logs = {place(world, 3, 64, 0, Blocks.field_150364_r, 9), place(world, 3, 65, 0, Blocks.field_150364_r, 9),
                place(world, -3, 64, 0, Blocks.field_150363_s, 5), place(world, -3, 65, 0, Blocks.field_150363_s, 6)};
        EntityBlockling blockling = summon(world, null, new ItemStack(Items.field_151036_c));

        tick(world, 600);

        for (BlockPos log : logs) assertTrue(isAir(world, log));
        assertEquals(2, count(blockling, "tile.log", 1));
        assertEquals(1, count(blockling, "tile.log2", 1));
        assertEquals(1, count(blockling, "tile.log2", 6));
        assertTrue(blockling.getWoodcuttingXP() > 0);
        // One wear point per chopped log: four logs leave the off-hand axe at damage 4.
        assertEquals(4, blockling.func_184592_cb().func_77960_j());
    }

    @Test
    public void choppingNeedsAnAxe() {
        BlockPos log = place(world, 3, 64, 0, Blocks.field_150364_r, 0);
        // A pickaxe in the main hand and nothing in the off hand; the log must still stand after
        // 200 ticks.
        summon(world, new ItemStack(Items.field_151035_b), null);
        tick(world, 200);
        assertFalse(isAir(world, log));
    }

    @Test
    public void aLogBrokenWhileBeingChoppedGivesNothing() {
        BlockPos log = place(world, 2, 64, 0, Blocks.field_150364_r, 0);
        EntityBlockling blockling = summon(world, null, new ItemStack(Items.field_151036_c));
        // Ticks one at a time, at most 100, until chopTimer shows chopping has started, so the log
        // is removed mid-chop.
        for (int tick = 0; tick < 100 && blockling.chopTimer == 0; tick++) world.func_72939_s();
        // Removes the log without a drop, so any log in inv could only come from the blockling.
        world.func_175655_b(log, false);
        tick(world, 100);
        assertEquals(0, blockling.getWoodcuttingXP());
        assertNull(blockling.inv.func_70301_a(0));
        // No XP, no item and no wear: a chop that never finishes pays nothing and costs nothing.
        assertEquals(0, blockling.func_184592_cb().func_77960_j());
    }

    @Test
    public void aLogWithNoRoomBesideItDoesNotHoldTheBlocklingFromANearerOne() {
        BlockPos walledIn = place(world, 5, 64, 0, Blocks.field_150364_r, 0);
        // Fills all 26 cells around the log at (5, 64, 0), leaving no open block beside it.
        for (int i = -1; i <= 1; i++)
            for (int j = -1; j <= 1; j++)
                for (int k = -1; k <= 1; k++)
                    if (i != 0 || j != 0 || k != 0) place(world, 5 + i, 64 + j, k, Blocks.field_150348_b, 0);
        EntityBlockling blockling = summon(world, new ItemStack(Items.field_151036_c), null);
        // Waits up to 100 ticks until the walled-in log is the target, so the later log appears
        // while the blockling is already set on the first.
        for (int tick = 0; tick < 100 && !walledIn.equals(blockling.getTargetPos()); tick++) world.func_72939_s();
        assertEquals(walledIn, blockling.getTargetPos());

        BlockPos nearer = place(world, -2, 64, 0, Blocks.field_150364_r, 0);
        // Within 300 ticks the nearer log at (-2, 64, 0) must be chopped, in spite of the earlier
        // unreachable target.
        tick(world, 300);
        assertTrue(isAir(world, nearer));
    }

    @Test
    public void minesWithAPickaxeInTheOffHand() {
        BlockPos ore = place(world, 2, 64, 0, Blocks.field_150365_q, 0);
        // An axe in the main hand and a pickaxe in the off hand; the off-hand pickaxe must do the
        // mining and take one wear point.
        EntityBlockling blockling = summon(world, new ItemStack(Items.field_151036_c), new ItemStack(Items.field_151035_b));
        // A positive result is read as the ore vanishing within 200 ticks.
        assertTrue(ticksUntilGone(world, ore, 200) > 0);
        assertEquals(1, blockling.func_184592_cb().func_77960_j());
    }

    @Test
    public void minesEachOreIntoItsDrop() {
        // Each row holds the ore block, the name of its expected drop and that drop's damage; the
        // seven ores sit in a row from x -3 to 3 at z 2.
        Object[][] ores = {{Blocks.field_150365_q, "item.coal", 0}, {Blocks.field_150366_p, "tile.oreIron", 0},
                {Blocks.field_150352_o, "tile.oreGold", 0}, {Blocks.field_150369_x, "item.dyePowder", 4},
                {Blocks.field_150450_ax, "item.redstone", 0}, {Blocks.field_150482_ag, "item.diamond", 0},
                {Blocks.field_150412_bA, "item.emerald", 0}};
        for (int i = 0; i < ores.length; i++) place(world, i - 3, 64, 2, (net.minecraft.block.Block) ores[i][0], 0);
        EntityBlockling blockling = summon(world, new ItemStack(Items.field_151035_b), null);

        tick(world, 400);

        for (int i = 0; i < ores.length; i++) {
            assertTrue(isAir(world, new BlockPos(i - 3, 64, 2)));
            int count = count(blockling, (String) ores[i][1], (Integer) ores[i][2]);
            // The upper bound per drop is 4 for the dye powder, 3 for redstone and exactly 1 for
            // the rest.
            int most = ores[i][1].equals("item.dyePowder") ? 4 : ores[i][1].equals("item.redstone") ? 3 : 1;
            assertTrue(ores[i][1] + " x" + count, count >= 1 && count <= most);
        }
        assertTrue(blockling.getMiningXP() > 0);
        // The main-hand pickaxe wears once per ore, so seven ores leave it at damage 7.
        assertEquals(ores.length, blockling.func_184614_ca().func_77960_j());
    }

    @Test
    public void efficiencyShortensMining() {
        BlockPos ore = place(world, 2, 64, 0, Blocks.field_150365_q, 0);
        summon(world, new ItemStack(Items.field_151035_b), null);
        // Ticks for a plain pickaxe; the same ore in a fresh world with the enchanted pickaxe must
        // go in fewer ticks, and both counts must be positive.
        int plain = ticksUntilGone(world, ore, 200);

        World other = new World(false);
        BlockPos sameOre = place(other, 2, 64, 0, Blocks.field_150365_q, 0);
        summon(other, enchanted(Items.field_151035_b, 32, 3), null);
        int efficient = ticksUntilGone(other, sameOre, 200);

        assertTrue(plain + " against " + efficient, efficient > 0 && efficient < plain);
    }

    @Test
    public void fortuneMultipliesAndSilkTouchGivesTheOre() {
        // Twelve coal ores from x -6 to 5; more than twelve coal means at least one ore gave
        // extra.
        for (int x = -6; x < 6; x++) place(world, x, 64, 2, Blocks.field_150365_q, 0);
        EntityBlockling lucky = summon(world, enchanted(Items.field_151035_b, 35, 3), null);
        lucky.setMiningSpeedFromPacket(10.0D);
        tick(world, 600);
        assertTrue(count(lucky, "item.coal", 0) > 12);

        World other = new World(false);
        place(other, 2, 64, 0, Blocks.field_150439_ay, 0);
        place(other, -2, 64, 0, Blocks.field_150482_ag, 0);
        EntityBlockling silky = summon(other, enchanted(Items.field_151035_b, 33, 1), null);
        tick(other, 200);
        // With the second enchanted pickaxe, the redstone ore and the diamond ore each come back
        // as their ore block, one each.
        assertEquals(1, count(silky, "tile.oreRedstone", 0));
        assertEquals(1, count(silky, "tile.oreDiamond", 0));
    }

    @Test
    public void leavesOresItCannotHarvestOrSee() {
        BlockPos diamond = place(world, 2, 64, 0, Blocks.field_150482_ag, 0);
        BlockPos coal = place(world, -2, 64, 0, Blocks.field_150365_q, 0);
        BlockPos hidden = place(world, 0, 64, 5, Blocks.field_150366_p, 0);
        int[][] around = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};
        // Stone on all six faces of the iron ore at (0, 64, 5) hides it.
        for (int[] d : around) place(world, d[0], 64 + d[1], 5 + d[2], Blocks.field_150348_b, 0);
        EntityBlockling blockling = summon(world, new ItemStack(Items.field_151039_o), null);

        tick(world, 300);

        assertTrue(isAir(world, coal));
        // With this pickaxe the diamond ore stays while the coal goes, and the hidden iron stays
        // too.
        assertFalse(isAir(world, diamond));
        assertFalse(isAir(world, hidden));
        assertEquals(1, count(blockling, "item.coal", 0));
    }

    @Test
    public void fullInventoryMergesThenDropsIntoTheWorld() {
        BlockPos first = place(world, 2, 64, 0, Blocks.field_150365_q, 0);
        BlockPos second = place(world, -2, 64, 0, Blocks.field_150365_q, 0);
        EntityBlockling blockling = summon(world, new ItemStack(Items.field_151035_b), null);
        // Slot 0 holds 63 coal and slots 1 to 26 are full 64-stacks of another item, so exactly
        // one more coal fits.
        blockling.inv.func_70299_a(0, new ItemStack(Items.field_151044_h, 63));
        for (int i = 1; i < 27; i++) blockling.inv.func_70299_a(i, new ItemStack(Items.field_151045_i, 64));

        tick(world, 300);

        assertTrue(isAir(world, first) && isAir(world, second));
        // The first coal merges slot 0 up to 64; the second finds no room and must lie in the
        // world as one item entity.
        assertEquals(64, count(blockling, "item.coal", 0));
        int dropped = 0;
        for (Object entity : world.field_72996_f)
            if (entity instanceof EntityItem && ((EntityItem) entity).func_92059_d().func_77973_b() == Items.field_151044_h) dropped++;
        assertEquals(1, dropped);
    }

    @Test
    public void hitsBackASurvivalPlayerUntilDeadButNotOutOfReach() {
        EntityBlockling blockling = summon(world, null, null);
        EntityPlayer player = new EntityPlayer(world);
        player.func_70107_b(2.5D, 64.0D, 0.5D);
        // Health 5, so a few of the blockling's hits are enough.
        player.func_70606_j(5.0F);
        world.func_72838_d(player);
        EntityPlayer far = new EntityPlayer(world);
        far.func_70107_b(2.5D, 64.0D, 2.5D);
        world.func_72838_d(far);

        // Being hurt by the player makes it the target; within 100 ticks the blockling's hits must
        // kill it.
        blockling.func_70097_a(DamageSource.func_76365_a(player), 1.0F);
        tick(world, 100);
        assertFalse(player.func_70089_S());

        blockling.func_70097_a(DamageSource.func_76365_a(far), 1.0F);
        // The second attacker is moved 38 blocks away in x right after hitting and must keep its
        // full 20 health.
        far.func_70107_b(40.5D, 64.0D, 0.5D);
        tick(world, 100);
        assertEquals(20.0F, far.func_110143_aJ(), 0.0F);
    }

    @Test
    public void dropsACreativePlayerAsTarget() {
        EntityBlockling blockling = summon(world, null, null);
        EntityPlayer player = new EntityPlayer(world);
        player.func_70107_b(2.5D, 64.0D, 0.5D);
        // A creative player is targeted on the first tick after the hurt, dropped within four more
        // ticks, and never damaged.
        player.creative = true;
        world.func_72838_d(player);

        blockling.func_70097_a(DamageSource.func_76365_a(player), 1.0F);
        tick(world, 1);
        assertSame(player, blockling.func_70638_az());
        tick(world, 4);

        assertNull(blockling.func_70638_az());
        assertEquals(20.0F, player.func_110143_aJ(), 0.0F);
    }
}
