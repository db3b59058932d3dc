// Stand-in for Minecraft's item list (not the real game): the ore drops the mod names, two
// pickaxes and an axe.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemPickaxe;

public class Items {
    public static final Item field_151044_h = new Item("item.coal");
    public static final Item field_151100_aR = new Item("item.dyePowder");
    public static final Item field_151137_ax = new Item("item.redstone");
    public static final Item field_151045_i = new Item("item.diamond");
    public static final Item field_151166_bC = new Item("item.emerald");
    public static final Item field_151039_o = new ItemPickaxe("item.pickaxeWood", 0, 59);
    public static final Item field_151035_b = new ItemPickaxe("item.pickaxeIron", 2, 250);
    public static final Item field_151036_c = new ItemAxe("item.hatchetIron", 250);
}
