/*
 * Builds the inventory screen's slots in a fixed order on an 18-pixel grid. The blockling's 27
 * slots become container indices 0 to 26, the player's main inventory 27 to 53, and the hotbar 54
 * to 62.
 */
package com.briridor.core.gui;

import com.briridor.core.entities.EntityBlockling;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

/** The blockling's 27 slots, then the player's 27 inventory slots and 9 hotbar slots. */
public class ContainerBlockling extends Container {

    public ContainerBlockling(EntityPlayer player, EntityBlockling blockling)
    {
        for (int row = 0; row < 3; row++)
        {
            for (int col = 0; col < 9; col++)
            {
                // Index col + row * 9 fills rows left to right; row 1, col 2 is blockling slot 11,
                // drawn at (44, 36).
                func_75146_a(new Slot(blockling.inv, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }
        for (int row = 0; row < 3; row++)
        {
            for (int col = 0; col < 9; col++)
            {
                // Player indices start at 9 because 0 to 8 are the hotbar, added last at y 142.
                func_75146_a(new Slot(player.field_71071_by, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++)
        {
            func_75146_a(new Slot(player.field_71071_by, col, 8 + col * 18, 142));
        }
    }
}
