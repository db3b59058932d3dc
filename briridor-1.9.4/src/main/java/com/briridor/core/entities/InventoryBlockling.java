package com.briridor.core.entities;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

/** The blockling's 27 slots for what it gathers. */
public class InventoryBlockling extends InventoryBasic {

    public InventoryBlockling()
    {
        super("Blockling", false, 27);
    }

    /**
     * Merges the stack into stacks of the same item, then into empty slots. Returns false when not
     * all of it fits; what is left stays in the stack.
     */
    public boolean addItemStackToInventory(ItemStack stack)
    {
        for (int i = 0; i < func_70302_i_() && stack.field_77994_a > 0; i++)
        {
            ItemStack slotStack = func_70301_a(i);
            if (slotStack != null && slotStack.func_77969_a(stack))
            {
                int moved = Math.min(stack.field_77994_a, slotStack.func_77976_d() - slotStack.field_77994_a);
                slotStack.field_77994_a += moved;
                stack.field_77994_a -= moved;
            }
        }
        for (int i = 0; i < func_70302_i_() && stack.field_77994_a > 0; i++)
        {
            if (func_70301_a(i) == null)
            {
                func_70299_a(i, stack.func_77979_a(Math.min(stack.field_77994_a, stack.func_77976_d())));
            }
        }
        return stack.field_77994_a <= 0;
    }
}
