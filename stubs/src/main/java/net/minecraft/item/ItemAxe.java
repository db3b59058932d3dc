// Stand-in for Minecraft's ItemAxe (not the real game): a tool that wears out.
package net.minecraft.item;

public class ItemAxe extends Item {
    public ItemAxe(String unlocalizedName, int maxDamage) {
        super(unlocalizedName, 1, maxDamage);
    }
}
