// Stand-in for Minecraft's EntityAIHurtByTarget (not the real game): after each new hit, the
// entity that hit the creature becomes its attack target.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

public class EntityAIHurtByTarget extends EntityAIBase {
    private final EntityCreature taskOwner;
    private int revengeTimerOld = -1;

    public EntityAIHurtByTarget(EntityCreature creature, boolean entityCallsForHelp, Class<?>... excludedReinforcementTypes) {
        this.taskOwner = creature;
        this.func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        EntityLivingBase attacker = taskOwner.func_70643_av();
        return attacker != null && attacker.func_70089_S() && taskOwner.func_142015_aE() != revengeTimerOld;
    }

    @Override
    public void func_75249_e() {
        taskOwner.func_70624_b(taskOwner.func_70643_av());
        revengeTimerOld = taskOwner.func_142015_aE();
    }
}
