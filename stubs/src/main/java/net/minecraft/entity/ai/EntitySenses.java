// Stand-in for Minecraft's EntitySenses (not the real game): sight is a ray trace that meets no block.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

public class EntitySenses {
    private final Entity entity;

    public EntitySenses(Entity entity) {
        this.entity = entity;
    }

    public boolean func_75522_a(Entity other) {
        Vec3d eyes = new Vec3d(entity.field_70165_t, entity.field_70163_u + 0.5D, entity.field_70161_v);
        Vec3d target = new Vec3d(other.field_70165_t, other.field_70163_u + 0.5D, other.field_70161_v);
        return entity.field_70170_p.func_147447_a(eyes, target, false, true, false) == null;
    }
}
