/*
 * A creature that fights, mines and chops through three AI tasks, and turns on whoever hurt it.
 * Its state sits in fields written by pairs of setters. The timer methods, setTargetPos and
 * setMiningXP send the new value only on the server, through MainRegistry.network, which must
 * already be set up. The FromPacket setters only store, so applying a received value sends nothing
 * back. Each start call adds one to its timer and records its tool kind, which checkHeldItemDamage
 * later wears. A right-click opens the inventory through GuiHandler.
 */
package com.briridor.core.entities;

import com.briridor.Briridor;
import com.briridor.core.entities.ai.EntityBlocklingAIAttackMelee;
import com.briridor.core.entities.ai.EntityBlocklingAIChop;
import com.briridor.core.entities.ai.EntityBlocklingAIMine;
import com.briridor.core.gui.GuiHandler;
import com.briridor.core.packets.MiningXPMessage;
import com.briridor.core.packets.TargetPosMessage;
import com.briridor.core.packets.TimerMessage;
import com.briridor.core.registries.MainRegistry;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * The blockling: fights, mines and chops through its AI tasks and keeps what it gathers in inv.
 * The timers count ticks of the current job; the values the AI sets on the server are sent to the
 * clients.
 */
public class EntityBlockling extends EntityCreature {

    /**
     * Fixed damage of every melee hit in func_70652_k, whatever the blockling holds.
     */
    private static final float ATTACK_DAMAGE = 2.0F;
    /** The square of the reach within which a player may change a blockling: 8 blocks. */
    private static final double REACH_SQ = 64.0D;

    /**
     * The three timers are doubles, sent together with the entity id in one TimerMessage whenever
     * any of them changes here.
     */
    public double mineTimer;
    public double chopTimer;
    /**
     * No method of this class changes farmTimer, but it is still sent in each TimerMessage.
     */
    public double farmTimer;
    /**
     * Also backs the first 27 slots of ContainerBlockling, so what the player takes there leaves
     * this inventory.
     */
    public InventoryBlockling inv = new InventoryBlockling();

    private BlockPos targetPos;
    private double speed = 1.0D;
    private double miningSpeed = 1.0D;
    private double woodcuttingSpeed = 1.0D;
    private double attackSpeed = 20.0D;
    private int miningXP;
    private int woodcuttingXP;
    private int woodcuttingLevel = 1;
    private float scale = 1.0F;
    private boolean guard;
    private int skin;
    private int taskID;
    // The kind of tool the last job used, so that job's tool is the one that wears.
    private Class<? extends Item> toolInUse;

    public EntityBlockling(World worldIn)
    {
        super(worldIn);
        // Lower numbers come first in the task list: attack at 1, mining at 2, chopping at 3.
        this.field_70714_bg.func_75776_a(1, new EntityBlocklingAIAttackMelee(this, 1.0D, true));
        this.field_70714_bg.func_75776_a(2, new EntityBlocklingAIMine(this));
        this.field_70714_bg.func_75776_a(3, new EntityBlocklingAIChop(this));
        // A separate target list: after the blockling is hurt, this task makes the attacker its
        // target, which the attack task then pursues.
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
    }

    private void sendToClients(IMessage message)
    {
        // On a client world this does nothing, so a client-side call of a sending setter only
        // changes the local field.
        if (!this.field_70170_p.field_72995_K)
        {
            MainRegistry.network.sendToAll(message);
        }
    }

    private void sendTimers()
    {
        sendToClients(new TimerMessage(mineTimer, chopTimer, farmTimer, func_145782_y()));
    }

    public void startMining()
    {
        // Counts up by one per call and sends all three timers each time; after three calls
        // mineTimer is 3 and three messages have gone out.
        mineTimer++;
        // Recorded here so that checkHeldItemDamage later wears a pickaxe, not an axe.
        toolInUse = ItemPickaxe.class;
        sendTimers();
    }

    public void stopMining()
    {
        // Sends only on the change to zero, so repeated stop calls while idle send nothing.
        if (mineTimer != 0)
        {
            mineTimer = 0;
            sendTimers();
        }
    }

    public void startChopping()
    {
        chopTimer++;
        toolInUse = ItemAxe.class;
        sendTimers();
    }

    public void stopChopping()
    {
        if (chopTimer != 0)
        {
            chopTimer = 0;
            sendTimers();
        }
    }

    /** Wears the held tool of the last job by one use; a hand whose tool breaks is emptied. */
    public void checkHeldItemDamage()
    {
        // EnumHand.values() lists the main hand before the off hand, so if both hands hold the
        // tool kind, only the main-hand one wears.
        for (EnumHand hand : EnumHand.values())
        {
            ItemStack stack = hand == EnumHand.MAIN_HAND ? func_184614_ca() : func_184592_cb();
            // Before any start call, toolInUse is null and nothing wears. Take an axe in the main
            // hand and a pickaxe in the off hand after mining: the main hand fails the check and
            // the off-hand pickaxe takes the wear, as minesWithAPickaxeInTheOffHand expects.
            if (stack != null && toolInUse != null && toolInUse.isInstance(stack.func_77973_b()))
            {
                stack.func_77972_a(1, this);
                // A tool worn past its last use leaves a stack of size zero or less; the hand is
                // cleared so no empty stack stays held.
                if (stack.field_77994_a <= 0)
                {
                    func_184611_a(hand, null);
                }
                // Stops after the first matching hand, so one call wears at most one tool by one
                // point.
                return;
            }
        }
    }

    @Override
    public boolean func_70652_k(Entity target)
    {
        // Anything that is not a living entity is never hit and gives false; otherwise the result
        // is whether the damage took.
        return target instanceof EntityLivingBase && ((EntityLivingBase) target).func_70097_a(DamageSource.func_76358_a(this), ATTACK_DAMAGE);
    }

    /** A right-click opens the blockling's inventory on the server. */
    @Override
    public boolean func_184230_a(EntityPlayer player, ItemStack stack, EnumHand hand)
    {
        // Only the server opens the screen; the client also returns true, so the click counts as
        // handled on both sides. The entity id travels as x, and GuiHandler ignores y and z.
        if (!this.field_70170_p.field_72995_K)
        {
            player.openGui(Briridor.instance, GuiHandler.BLOCKLING_GUI_ID, this.field_70170_p, func_145782_y(), 0, 0);
        }
        return true;
    }

    /** Whether the player is near enough to change this blockling by a message to the server. */
    public boolean isWithinReachOf(EntityPlayer player)
    {
        // Compares squared distances, so no square root is needed: at exactly 8 blocks, 64 is
        // within reach; at 8.1 blocks, 65.61 is not.
        return player.func_70092_e(this.field_70165_t, this.field_70163_u, this.field_70161_v) <= REACH_SQ;
    }

    public BlockPos getTargetPos()
    {
        return targetPos;
    }

    public void setTargetPos(BlockPos pos)
    {
        targetPos = pos;
        sendToClients(new TargetPosMessage(pos, func_145782_y()));
    }

    public void setTargetPosFromPacket(BlockPos pos)
    {
        // Stores without sending, so a value taken from a message is not sent on again.
        targetPos = pos;
    }

    public int getMiningXP()
    {
        return miningXP;
    }

    public void setMiningXP(int xp)
    {
        miningXP = xp;
        // Same order as setTargetPos: store first, then send, on the server only.
        sendToClients(new MiningXPMessage(xp, func_145782_y()));
    }

    public void setMiningXPFromPacket(int xp)
    {
        miningXP = xp;
    }

    public int getWoodcuttingXP()
    {
        return woodcuttingXP;
    }

    public void setWoodcuttingXP(int xp)
    {
        woodcuttingXP = xp;
    }

    public double getSpeed()
    {
        return speed;
    }

    /**
     * Speed, mining speed, woodcutting speed and level, scale, guard, skin and task id change only
     * through these store-only setters in this class; none of them sends a message.
     */
    public void setSpeedFromPacket(double value)
    {
        speed = value;
    }

    public double getMiningSpeed()
    {
        return miningSpeed;
    }

    public void setMiningSpeedFromPacket(double value)
    {
        miningSpeed = value;
    }

    public double getWoodcuttingSpeed()
    {
        return woodcuttingSpeed;
    }

    public void setWoodcuttingSpeedFromPacket(double value)
    {
        woodcuttingSpeed = value;
    }

    public double getAttackSpeed()
    {
        return attackSpeed;
    }

    public int getWoodcuttingLevel()
    {
        return woodcuttingLevel;
    }

    public void setWoodcuttingLevelFromPacket(int value)
    {
        woodcuttingLevel = value;
    }

    public float getScale()
    {
        return scale;
    }

    public void setScaleFromPacket(float value)
    {
        scale = value;
    }

    public boolean getGuard()
    {
        return guard;
    }

    public void setGuardFromPacket(boolean value)
    {
        guard = value;
    }

    public int getSkin()
    {
        return skin;
    }

    public void setSkinFromPacket(int value)
    {
        skin = value;
    }

    public int getTaskID()
    {
        return taskID;
    }

    public void setTaskIDFromPacket(int value)
    {
        taskID = value;
    }
}
