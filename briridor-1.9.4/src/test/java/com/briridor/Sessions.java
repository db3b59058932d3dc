/*
 * Static helpers for the tests, which load the mod through Host, summon a blockling by its
 * registered name, place blocks, tick the world and inspect the result. summon needs load to have
 * run first, since load clears the entity registry and then runs the mod's handlers.
 */
package com.briridor;

import com.briridor.core.entities.EntityBlockling;

import host.Host;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityList;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

/** Test helpers: the mod loaded by the host program, a blockling summoned by its registered name. */
final class Sessions {
    private Sessions() {
    }

    static void load(Side side) throws Exception {
        Host.load(Briridor.class, side);
    }

    static EntityBlockling summon(World world, ItemStack mainHand, ItemStack offHand) {
        EntityBlockling blockling = (EntityBlockling) EntityList.func_75620_a("briridor.blockling", world);
        // The tests measure from here: MessagesTest puts its player at z -2.5, three blocks away.
        blockling.func_70107_b(0.5D, 64.0D, 0.5D);
        blockling.func_184611_a(EnumHand.MAIN_HAND, mainHand);
        blockling.func_184611_a(EnumHand.OFF_HAND, offHand);
        world.func_72838_d(blockling);
        return blockling;
    }

    static BlockPos place(World world, int x, int y, int z, Block block, int meta) {
        BlockPos pos = new BlockPos(x, y, z);
        world.func_175656_a(pos, block.func_176203_a(meta));
        return pos;
    }

    static boolean isAir(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c() == net.minecraft.init.Blocks.field_150350_a;
    }

    static void tick(World world, int ticks) {
        for (int i = 0; i < ticks; i++) world.func_72939_s();
    }

    /** Ticks until the block is gone; the number of ticks, or -1 when it stays. */
    static int ticksUntilGone(World world, BlockPos pos, int limit) {
        // Counting from 1 returns the number of ticks run. A block gone after the first tick gives
        // 1, even if it was already air before; a limit of 0 runs no tick and gives -1.
        for (int i = 1; i <= limit; i++) {
            world.func_72939_s();
            if (isAir(world, pos)) return i;
        }
        return -1;
    }

    static ItemStack enchanted(Item item, int id, int level) {
        // Builds the item NBT layout for enchantments: an "ench" list holding one compound with
        // the enchantment id and level.
        NBTTagCompound enchantment = new NBTTagCompound();
        enchantment.func_74768_a("id", id);
        enchantment.func_74768_a("lvl", level);
        NBTTagList list = new NBTTagList();
        list.func_74742_a(enchantment);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("ench", list);
        ItemStack stack = new ItemStack(item);
        stack.func_77982_d(tag);
        return stack;
    }

    /** Count of the items in the blockling's inventory with this name and damage. */
    static int count(EntityBlockling blockling, String name, int damage) {
        int count = 0;
        for (int i = 0; i < blockling.inv.func_70302_i_(); i++) {
            ItemStack stack = blockling.inv.func_70301_a(i);
            // Empty slots are skipped and matching stacks add their sizes, so two stacks of 3 give
            // 6.
            if (stack != null && stack.func_77973_b().func_77658_a().equals(name) && stack.func_77960_j() == damage)
                count += stack.field_77994_a;
        }
        return count;
    }
}
