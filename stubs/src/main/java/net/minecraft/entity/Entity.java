// Stand-in for Minecraft's Entity (not the real game): an id, a world, a position and a name.
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public abstract class Entity {
    private static int nextEntityID;
    private int entityId = nextEntityID++;
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public float field_70130_N = 0.6F;
    public boolean field_70128_L;
    private String customName = "";

    public Entity(World worldIn) {
        this.field_70170_p = worldIn;
    }

    public int func_145782_y() {
        return entityId;
    }

    public void func_145769_d(int id) {
        entityId = id;
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public void func_96094_a(String name) {
        customName = name;
    }

    public String func_95999_t() {
        return customName;
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x;
        double dy = field_70163_u - y;
        double dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Builds a new box from the y position alone on each call, where the game returns the entity's
     * stored bounding box.
     */
    public AxisAlignedBB func_174813_aQ() {
        return new AxisAlignedBB(field_70163_u);
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    /** One tick of this entity. */
    public void func_70071_h_() {
    }

    /** A player's right-click; true when the entity used it. */
    public boolean func_184230_a(EntityPlayer player, ItemStack stack, EnumHand hand) {
        return false;
    }
}
