/*
 * Makes a blockling chase its target and strike it in melee. func_75250_a looks up a path to the
 * target and stores it in entityPath, and func_75249_e then starts the navigator on that stored
 * path. func_75246_d runs every tick: it re-paths toward the target's latest position, paced by
 * delayCounter, and hits the target once it is within reach and attackTick has run out.
 * func_75253_b tests whether the chase still holds, and func_75251_c stops the navigator.
 */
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
        // The cast fails with ClassCastException unless creature is an EntityBlockling; attacker
        // and blockling then name the same object.
        this.blockling = (EntityBlockling)creature;
        this.attacker = creature;
        this.worldObj = creature.field_70170_p;
        this.speedTowardsTarget = speedIn;
        this.longMemory = useLongMemory;
        this.func_75248_a(3);
    }

    public boolean func_75250_a()
    {
        EntityLivingBase target = this.attacker.func_70638_az();

        if (target == null)
        {
            return false;
        }
        else if (!target.func_70089_S())
        {
            return false;
        }
        else if (this.canPenalize)
        {
            // Only while canPenalize is set, a new path is looked up once every 4 to 10 calls
            // (nextInt(7) gives 0 to 6), and true is returned in between without one.
            if (--this.delayCounter <= 0)
            {
                this.entityPath = this.attacker.func_70661_as().func_75494_a(target);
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
            this.entityPath = this.attacker.func_70661_as().func_75494_a(target);
            return this.entityPath != null;
        }
    }

    public boolean func_75253_b()
    {
        EntityLivingBase target = this.attacker.func_70638_az();
        // False for a null or failing target. Without longMemory the result is the negation of the
        // navigator's func_75500_f. With longMemory, func_180485_d must accept the target's block,
        // and a player target must pass neither func_175149_v nor func_184812_l_.
        return target == null ? false : (!target.func_70089_S() ? false : (!this.longMemory ? !this.attacker.func_70661_as().func_75500_f() : (!this.attacker.func_180485_d(new BlockPos(target)) ? false : !(target instanceof EntityPlayer) || !((EntityPlayer)target).func_175149_v() && !((EntityPlayer)target).func_184812_l_())));
    }

    public void func_75249_e()
    {
    	this.attacker.func_70661_as().func_75484_a(this.entityPath, 1.0D);
        // Zero here becomes -1 after the first tick's decrement, so that tick may re-path at once.
        this.delayCounter = 0;
    }

    public void func_75251_c()
    {
        EntityLivingBase target = this.attacker.func_70638_az();

        // Only a player matching either check loses its place as target; the navigator's path is
        // cleared in every case.
        if (target instanceof EntityPlayer && (((EntityPlayer)target).func_175149_v() || ((EntityPlayer)target).func_184812_l_()))
        {
            this.attacker.func_70624_b(null);
        }
        
        this.attacker.func_70661_as().func_75499_g();
    }

    public void func_75246_d()
    {
        EntityLivingBase target = this.attacker.func_70638_az();
        this.attacker.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        // distanceSq is the squared distance to the target's feet, so the 1024 and 256 limits below
        // mean 32 and 16 blocks.
        double distanceSq = this.attacker.func_70092_e(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v);
        double reachSq = this.func_179512_a(target);
        --this.delayCounter;

        // Re-paths only when the target is seen (or longMemory is set) and the delay has expired,
        // and then only if no position is stored yet, the target has moved at least one block from
        // the stored one, or a 5% roll succeeds.
        if ((this.longMemory || this.attacker.func_70635_at().func_75522_a(target)) && this.delayCounter <= 0 && (this.targetX == 0.0D && this.targetY == 0.0D && this.targetZ == 0.0D || target.func_70092_e(this.targetX, this.targetY, this.targetZ) >= 1.0D || this.attacker.func_70681_au().nextFloat() < 0.05F))
        {
            this.targetX = target.field_70165_t;
            this.targetY = target.func_174813_aQ().field_72338_b;
            this.targetZ = target.field_70161_v;
            // Worked example: a target 20 blocks away (distanceSq 400) whose path fails gets 4 to
            // 10, plus 5, plus 15, so 24 to 30 ticks.
            this.delayCounter = 4 + this.attacker.func_70681_au().nextInt(7);

            if (this.canPenalize)
            {
                this.delayCounter += this.failedPathFindingPenalty;
                if (this.attacker.func_70661_as().func_75505_d() != null)
                {
                    PathPoint finalPathPoint = this.attacker.func_70661_as().func_75505_d().func_75870_c();
                    // The penalty resets only when the path ends within one block of the target;
                    // otherwise each re-path adds 10 more.
                    if (finalPathPoint != null && target.func_70092_e(finalPathPoint.field_75839_a, finalPathPoint.field_75837_b, finalPathPoint.field_75838_c) < 1.0D)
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

            if (distanceSq > 1024.0D)
            {
                this.delayCounter += 10;
            }
            else if (distanceSq > 256.0D)
            {
                this.delayCounter += 5;
            }

            if (!this.attacker.func_70661_as().func_75497_a(target, this.speedTowardsTarget))
            {
                this.delayCounter += 15;
            }
        }

        this.attackTick = Math.max(this.attackTick - 1, 0);

        // Uses the distance measured before this tick's movement.
        if (distanceSq <= reachSq && this.attackTick <= 0)
        {
            // The cast truncates, so any attack speed below 1 gives a zero cooldown and allows a
            // hit on each tick while the target is in reach.
            this.attackTick = (int) blockling.getAttackSpeed();
            this.attacker.func_184609_a(EnumHand.MAIN_HAND);
            this.attacker.func_70652_k(target);
        }
    }

    /**
     * Squared reach, compared with the squared distance to the target. Own width 0.6 against a
     * 0.6-wide target gives 1.2 * 1.2 + 0.6 = 2.04, about 1.43 blocks.
     */
    protected double func_179512_a(EntityLivingBase attackTarget)
    {
        return this.attacker.field_70130_N * 2.0F * this.attacker.field_70130_N * 2.0F + attackTarget.field_70130_N;
    }
}
