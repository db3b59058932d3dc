// Stand-in for Minecraft's block list (not the real game): the blocks the mod names, and stone.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
    public static final Block field_150350_a = new Block("tile.air", null, -1, null);
    public static final Block field_150348_b = new Block("tile.stone", "pickaxe", 0, null);
    public static final Block field_150364_r = new Block("tile.log", "axe", 0, null);
    public static final Block field_150363_s = new Block("tile.log2", "axe", 0, null);
    public static final Block field_150365_q = new Block("tile.oreCoal", "pickaxe", 0, Items.field_151044_h);
    public static final Block field_150366_p = new Block("tile.oreIron", "pickaxe", 1, null);
    public static final Block field_150352_o = new Block("tile.oreGold", "pickaxe", 2, null);
    public static final Block field_150369_x = new Block("tile.oreLapis", "pickaxe", 1, Items.field_151100_aR);
    public static final Block field_150450_ax = new Block("tile.oreRedstone", "pickaxe", 2, Items.field_151137_ax);
    /**
     * The game names the lit ore "oreRedstone", the same as the unlit one, but this stub gives it
     * a name of its own.
     */
    public static final Block field_150439_ay = new Block("tile.oreRedstoneLit", "pickaxe", 2, Items.field_151137_ax);
    public static final Block field_150482_ag = new Block("tile.oreDiamond", "pickaxe", 2, Items.field_151045_i);
    public static final Block field_150412_bA = new Block("tile.oreEmerald", "pickaxe", 2, Items.field_151166_bC);
}
