// Stand-in for Minecraft's Item (not the real game): a name, a stack size and a durability.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;

public class Item {
    private static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<Block, Item>();
    private final String unlocalizedName;
    final int maxStackSize;
    final int maxDamage;

    public Item(String unlocalizedName) {
        this(unlocalizedName, 64, 0);
    }

    protected Item(String unlocalizedName, int maxStackSize, int maxDamage) {
        this.unlocalizedName = unlocalizedName;
        this.maxStackSize = maxStackSize;
        this.maxDamage = maxDamage;
    }

    /** The block's own item, made the first time it is asked for. */
    public static Item func_150898_a(Block block) {
        Item item = BLOCK_TO_ITEM.get(block);
        if (item == null) {
            item = new Item(block.func_149739_a());
            BLOCK_TO_ITEM.put(block, item);
        }
        return item;
    }

    public boolean func_150897_b(IBlockState state) {
        return false;
    }

    public String func_77658_a() {
        return unlocalizedName;
    }
}
