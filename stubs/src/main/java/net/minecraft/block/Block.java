// Stand-in for Minecraft's Block (not the real game): a name, the tool and level that harvest it,
// the item it drops, and states that carry metadata.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;

public class Block {
    private final String unlocalizedName;
    private final String harvestTool;
    private final int harvestLevel;
    private final Item drop;
    private final IBlockState defaultState = func_176203_a(0);

    /** A drop of null means the block drops its own item. */
    public Block(String unlocalizedName, String harvestTool, int harvestLevel, Item drop) {
        this.unlocalizedName = unlocalizedName;
        this.harvestTool = harvestTool;
        this.harvestLevel = harvestLevel;
        this.drop = drop;
    }

    private static final class State implements IBlockState {
        private final Block block;
        private final int meta;

        State(Block block, int meta) {
            this.block = block;
            this.meta = meta;
        }

        @Override
        public Block func_177230_c() {
            return block;
        }
    }

    public IBlockState func_176223_P() {
        return defaultState;
    }

    public IBlockState func_176203_a(int meta) {
        return new State(this, meta);
    }

    public int func_176201_c(IBlockState state) {
        return ((State) state).meta;
    }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return drop != null ? drop : Item.func_150898_a(this);
    }

    public String func_149739_a() {
        return unlocalizedName;
    }

    public String getHarvestTool(IBlockState state) {
        return harvestTool;
    }

    public int getHarvestLevel(IBlockState state) {
        return harvestLevel;
    }
}
