// Stand-in for Minecraft's InventoryBasic (not the real game): a fixed number of slots.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {
    private final ItemStack[] inventoryContents;

    public InventoryBasic(String title, boolean customName, int slotCount) {
        this.inventoryContents = new ItemStack[slotCount];
    }

    @Override
    public int func_70302_i_() {
        return inventoryContents.length;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return inventoryContents[index];
    }

    /** Takes up to count items out of the slot; an emptied slot holds null. */
    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = inventoryContents[index];
        if (stack == null) return null;
        if (stack.field_77994_a <= count) {
            inventoryContents[index] = null;
            return stack;
        }
        return stack.func_77979_a(count);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        inventoryContents[index] = stack;
    }
}
