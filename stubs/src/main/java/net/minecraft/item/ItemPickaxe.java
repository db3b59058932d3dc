// Stand-in for Minecraft's ItemPickaxe (not the real game): harvests pickaxe blocks up to its level.
package net.minecraft.item;

import net.minecraft.block.state.IBlockState;

public class ItemPickaxe extends Item {
    private final int harvestLevel;

    public ItemPickaxe(String unlocalizedName, int harvestLevel, int maxDamage) {
        super(unlocalizedName, 1, maxDamage);
        this.harvestLevel = harvestLevel;
    }

    @Override
    public boolean func_150897_b(IBlockState state) {
        return "pickaxe".equals(state.func_177230_c().getHarvestTool(state))
                && harvestLevel >= state.func_177230_c().getHarvestLevel(state);
    }
}
