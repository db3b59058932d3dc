// Stand-in for Minecraft's ItemStack (not the real game): an item, a count, a damage and a tag.
package net.minecraft.item;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public final class ItemStack {
    private final Item item;
    public int field_77994_a;
    private int itemDamage;
    private NBTTagCompound stackTagCompound;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int damage) {
        this.item = item;
        this.field_77994_a = count;
        this.itemDamage = damage;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return itemDamage;
    }

    public int func_77976_d() {
        return item.maxStackSize;
    }

    /** Same item and damage. */
    public boolean func_77969_a(ItemStack other) {
        return other != null && item == other.item && itemDamage == other.itemDamage;
    }

    public ItemStack func_77979_a(int amount) {
        field_77994_a -= amount;
        return new ItemStack(item, amount, itemDamage);
    }

    public void func_77982_d(NBTTagCompound tag) {
        stackTagCompound = tag;
    }

    /** The "ench" list of the stack's tag, or null when the stack has no tag. */
    public NBTTagList func_77986_q() {
        return stackTagCompound == null ? null : stackTagCompound.func_150295_c("ench", 10);
    }

    public boolean func_150998_b(IBlockState state) {
        return item.func_150897_b(state);
    }

    /** Wears the stack; past its durability one item of it breaks. */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (item.maxDamage <= 0) return;
        itemDamage += amount;
        if (itemDamage > item.maxDamage) {
            field_77994_a--;
            itemDamage = 0;
        }
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + item.func_77658_a() + "@" + itemDamage;
    }
}
