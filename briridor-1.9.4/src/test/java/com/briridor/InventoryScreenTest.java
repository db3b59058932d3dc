/*
 * On a client-side load, mines one coal ore with a blockling, then right-clicks it and checks both
 * halves of the screen: the ContainerBlockling with its 63 slots, and GuiBlockling as the current
 * screen. The test sets the game's player and world to its own before summoning.
 */
package com.briridor;

import static com.briridor.Sessions.place;
import static com.briridor.Sessions.summon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.briridor.core.entities.EntityBlockling;
import com.briridor.core.gui.ContainerBlockling;
import com.briridor.core.gui.GuiBlockling;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Test;

public class InventoryScreenTest {

    @Test
    public void rightClickShowsWhatTheBlocklingMinedAndLetsThePlayerTakeIt() throws Exception {
        Sessions.load(Side.CLIENT);
        World world = new World(false);
        EntityPlayer player = new EntityPlayer(world);
        world.func_72838_d(player);
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71439_g = player;
        mc.field_71441_e = world;
        place(world, 2, 64, 0, Blocks.field_150365_q, 0);
        EntityBlockling blockling = summon(world, new ItemStack(Items.field_151035_b), null);
        Sessions.tick(world, 100);

        // The item argument is null; the click opens the screen without it.
        blockling.func_184230_a(player, null, EnumHand.MAIN_HAND);

        assertEquals(ContainerBlockling.class, player.field_71070_bA.getClass());
        assertEquals(27 + 36, player.field_71070_bA.field_75151_b.size());
        Slot first = player.field_71070_bA.func_75139_a(0);
        // Slot 0 shows the single mined coal, written as count, name and damage.
        assertEquals("1xitem.coal@0", String.valueOf(first.func_75211_c()));
        // Taking up to 64 from slot 0 takes the one coal, which leaves the blockling's slot 0
        // empty.
        assertEquals("1xitem.coal@0", String.valueOf(first.func_75209_a(64)));
        assertNull(blockling.inv.func_70301_a(0));

        assertEquals(GuiBlockling.class, mc.field_71462_r.getClass());
        // Drawing the screen binds its background texture, which must then be loaded.
        mc.field_71462_r.func_73863_a(0, 0, 0.0F);
        assertNotNull(mc.func_110434_K().func_110581_b(new ResourceLocation("briridor", "textures/gui/blockling_inventory.png")));
    }
}
