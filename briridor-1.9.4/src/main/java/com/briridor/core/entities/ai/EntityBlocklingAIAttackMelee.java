package com.briridor.core.entities.ai;

import com.briridor.core.entities.EntityBlockling;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Chases the current target and strikes in melee reach. The constructor casts its creature to
 * EntityBlockling, so any other creature throws ClassCastException.
 */
public class EntityBlocklingAIAttackMelee extends EntityAIBase
{
    World worldObj;
    protected EntityCreature attacker;
    int attackTick;
    double speedTowardsTarget;
    boolean longMemory;
    Path entityPath;
    private int delayCounter;
    private double targetX;
    private double targetY;
    private double targetZ;
    protected final int field_188493_g = 20;
    private int failedPathFindingPenalty = 0;
    private boolean canPenalize = false;
    private EntityBlockling blockling;

    public EntityBlocklingAIAttackMelee(EntityCreature creature, double speedIn, boolean useLongMemory)
    {
        this.blockling = (EntityBlockling)creature;
        this.attacker = creature;
        this.worldObj = creature.field_70170_p;
        this.speedTowardsTarget = speedIn;
        this.longMemory = useLongMemory;
        this.func_75248_a(3);
    }

    public boolean func_75250_a()
    {
        EntityLivingBase entitylivingbase = this.attacker.func_70638_az();

        if (entitylivingbase == null)
        {
            return false;
        }
        else if (!entitylivingbase.func_70089_S())
        {
            return false;
        }
        else if (this.canPenalize)
        {
            // When canPenalize is set, a new path is computed only every 4 to 10 calls. In
            // between, this returns true without checking any path.
            if (--this.delayCounter <= 0)
            {
                this.entityPath = this.attacker.func_70661_as().func_75494_a(entitylivingbase);
                this.delayCounter = 4 + this.attacker.func_70681_au().nextInt(7);
                return this.entityPath != null;
            }
            else
            {
                return true;
            }
        }
        else
        {
            this.entityPath = this.attacker.func_70661_as().func_75494_a(entitylivingbase);
            return this.entityPath != null;
        }
    }

    public boolean func_75253_b()
    {
        EntityLivingBase entitylivingbase = this.attacker.func_70638_az();
        // Keeps running while the target exists and is alive. Without longMemory it also needs an
        // unfinished path. With longMemory it needs func_180485_d to accept the target's position,
        // and a player target stops counting once either player check is true.
        return entitylivingbase == null ? false : (!entitylivingbase.func_70089_S() ? false : (!this.longMemory ? !this.attacker.func_70661_as().func_75500_f() : (!this.attacker.func_180485_d(new BlockPos(entitylivingbase)) ? false : !(entitylivingbase instanceof EntityPlayer) || !((EntityPlayer)entitylivingbase).func_175149_v() && !((EntityPlayer)entitylivingbase).func_184812_l_())));
    }

    public void func_75249_e()
    {
    	this.attacker.func_70661_as().func_75484_a(this.entityPath, 1.0D);
        this.delayCounter = 0;
    }

    public void func_75251_c()
    {
        EntityLivingBase entitylivingbase = this.attacker.func_70638_az();

        // The target is cleared for such a player, so func_75250_a returns false on the next check
        // instead of restarting the chase.
        if (entitylivingbase instanceof EntityPlayer && (((EntityPlayer)entitylivingbase).func_175149_v() || ((EntityPlayer)entitylivingbase).func_184812_l_()))
        {
            this.attacker.func_70624_b((EntityLivingBase)null);
        }
        
        this.attacker.func_70661_as().func_75499_g();
    }

    public void func_75246_d()
    {
        EntityLivingBase entitylivingbase = this.attacker.func_70638_az();
        this.attacker.func_70671_ap().func_75651_a(entitylivingbase, 30.0F, 30.0F);
        // d0 is a squared distance to the target's feet, so the 1024 and 256 limits below mean 32
        // and 16 blocks.
        double d0 = this.attacker.func_70092_e(entitylivingbase.field_70165_t, entitylivingbase.func_174813_aQ().field_72338_b, entitylivingbase.field_70161_v);
        double d1 = this.func_179512_a(entitylivingbase);
        --this.delayCounter;

        // A new path is sought only when the countdown has run out and the target is visible or
        // longMemory is set. It also needs one of three things: no stored position yet, a move of
        // at least 1 block since the last one, or a 5% random draw.
        if ((this.longMemory || this.attacker.func_70635_at().func_75522_a(entitylivingbase)) && this.delayCounter <= 0 && (this.targetX == 0.0D && this.targetY == 0.0D && this.targetZ == 0.0D || entitylivingbase.func_70092_e(this.targetX, this.targetY, this.targetZ) >= 1.0D || this.attacker.func_70681_au().nextFloat() < 0.05F))
        {
            this.targetX = entitylivingbase.field_70165_t;
            this.targetY = entitylivingbase.func_174813_aQ().field_72338_b;
            this.targetZ = entitylivingbase.field_70161_v;
            // The next attempt comes in 4 to 10 calls, plus 5 or 10 more when far away, plus 15 if
            // this path request fails.
            this.delayCounter = 4 + this.attacker.func_70681_au().nextInt(7);

            if (this.canPenalize)
            {
                this.delayCounter += this.failedPathFindingPenalty;
                if (this.attacker.func_70661_as().func_75505_d() != null)
                {
                    PathPoint finalPathPoint = this.attacker.func_70661_as().func_75505_d().func_75870_c();
                    if (finalPathPoint != null && entitylivingbase.func_70092_e((double)finalPathPoint.field_75839_a, (double)finalPathPoint.field_75837_b, (double)finalPathPoint.field_75838_c) < 1.0D)
                    {
                        this.failedPathFindingPenalty = 0;
                    }
                    else
                    {
                        this.failedPathFindingPenalty += 10;
                    }
                }
                else
                {
                    this.failedPathFindingPenalty += 10;
                }
            }

            if (d0 > 1024.0D)
            {
                this.delayCounter += 10;
            }
            else if (d0 > 256.0D)
            {
                this.delayCounter += 5;
            }

            if (!this.attacker.func_70661_as().func_75497_a(entitylivingbase, this.speedTowardsTarget))
            {
                this.delayCounter += 15;
            }
        }

        this.attackTick = Math.max(this.attackTick - 1, 0);

        // A hit needs the target within reach and the cooldown spent. The cooldown then restarts
        // from getAttackSpeed truncated to int, so a value of 12.9 waits 12 calls.
        if (d0 <= d1 && this.attackTick <= 0)
        {
            this.attackTick = (int) blockling.getAttackSpeed();
            this.attacker.func_184609_a(EnumHand.MAIN_HAND);
            this.attacker.func_70652_k(entitylivingbase);
        }
    }

    /**
     * Squared reach, compared with the squared distance d0. Own width 0.6 against a 0.6-wide
     * target gives 1.2 * 1.2 + 0.6 = 2.04, about 1.43 blocks.
     */
    protected double func_179512_a(EntityLivingBase attackTarget)
    {
        return (double)(this.attacker.field_70130_N * 2.0F * this.attacker.field_70130_N * 2.0F + attackTarget.field_70130_N);
    }
}
