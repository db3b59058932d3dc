// Stand-in for Minecraft's EntityLivingBase (not the real game): health, two hands, damage, death
// and the entity that last hurt it.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    private final Random rand = new Random();
    private float health = 20.0F;
    private ItemStack mainHand;
    private ItemStack offHand;
    private EntityLivingBase revengeTarget;
    private int revengeTimer;
    private int ticksExisted;

    public EntityLivingBase(World worldIn) {
        super(worldIn);
    }

    public Random func_70681_au() {
        return rand;
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = health;
    }

    public ItemStack func_184614_ca() {
        return mainHand;
    }

    public ItemStack func_184592_cb() {
        return offHand;
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        if (hand == EnumHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    /** The swing is only an animation, which the stand-in does not draw. */
    public void func_184609_a(EnumHand hand) {
    }

    public boolean func_70652_k(Entity target) {
        return false;
    }

    public EntityLivingBase func_70643_av() {
        return revengeTarget;
    }

    /** The tick of the last hit by a living entity. */
    public int func_142015_aE() {
        return revengeTimer;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        if (!func_70089_S()) return false;
        health -= amount;
        if (source.func_76346_g() instanceof EntityLivingBase) {
            revengeTarget = (EntityLivingBase) source.func_76346_g();
            revengeTimer = ticksExisted;
        }
        if (health <= 0.0F) func_70106_y();
        return true;
    }

    @Override
    public boolean func_70089_S() {
        return super.func_70089_S() && health > 0.0F;
    }

    @Override
    public void func_70071_h_() {
        ticksExisted++;
    }
}
