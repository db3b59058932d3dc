// Stand-in for Minecraft's InventoryPlayer (not the real game): the player's 36 slots.
package net.minecraft.entity.player;

import net.minecraft.inventory.InventoryBasic;

public class InventoryPlayer extends InventoryBasic {
    public InventoryPlayer(EntityPlayer player) {
        super("container.inventory", false, 36);
    }
}
