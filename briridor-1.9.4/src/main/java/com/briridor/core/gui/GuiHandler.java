/*
 * For BLOCKLING_GUI_ID, builds the blockling's container on the server and a screen around that
 * same kind of container on the client, looking the blockling up by the entity id passed as x.
 */
package com.briridor.core.gui;

import com.briridor.core.entities.EntityBlockling;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/** The blockling's inventory; x carries the blockling's entity id. */
public class GuiHandler implements IGuiHandler {

    public static final int BLOCKLING_GUI_ID = 0;

    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
    {
        // Looks the entity up before checking the id; a missing entity or one of another type
        // gives null, and with null no screen opens.
        Entity entity = world.func_73045_a(x);
        if (ID == BLOCKLING_GUI_ID && entity instanceof EntityBlockling)
        {
            return new ContainerBlockling(player, (EntityBlockling) entity);
        }
        return null;
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
    {
        Object container = getServerGuiElement(ID, player, world, x, y, z);
        return container == null ? null : new GuiBlockling((Container) container);
    }
}
