// Stand-in for Minecraft's EntityLookHelper (not the real game): keeps the point looked at.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;

public class EntityLookHelper {
    private double posX;
    private double posY;
    private double posZ;

    public void func_75651_a(Entity entity, float deltaYaw, float deltaPitch) {
        func_75650_a(entity.field_70165_t, entity.field_70163_u + 0.5D, entity.field_70161_v, deltaYaw, deltaPitch);
    }

    public void func_75650_a(double x, double y, double z, float deltaYaw, float deltaPitch) {
        posX = x;
        posY = y;
        posZ = z;
    }
}
