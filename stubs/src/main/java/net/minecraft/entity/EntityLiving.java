// Stand-in for Minecraft's EntityLiving (not the real game): AI task lists, a navigator, a look
// helper, senses and an attack target; each tick runs the tasks and then one step of the path.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public final EntityAITasks field_70714_bg = new EntityAITasks();
    public final EntityAITasks field_70715_bh = new EntityAITasks();
    private final PathNavigate navigator = new PathNavigate(this);
    private final EntityLookHelper lookHelper = new EntityLookHelper();
    private final EntitySenses senses = new EntitySenses(this);
    private EntityLivingBase attackTarget;

    public EntityLiving(World worldIn) {
        super(worldIn);
    }

    public EntityLivingBase func_70638_az() {
        return attackTarget;
    }

    public void func_70624_b(EntityLivingBase target) {
        attackTarget = target;
    }

    public PathNavigate func_70661_as() {
        return navigator;
    }

    public EntityLookHelper func_70671_ap() {
        return lookHelper;
    }

    public EntitySenses func_70635_at() {
        return senses;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        field_70715_bh.func_75774_a();
        field_70714_bg.func_75774_a();
        navigator.func_75501_e();
    }
}
