// Stand-in for Minecraft's DamageSource (not the real game): who dealt the damage.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    private final Entity entity;

    /**
     * Keeps only the entity, while the game's sources also carry a damage type name.
     */
    private DamageSource(Entity entity) {
        this.entity = entity;
    }

    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return new DamageSource(mob);
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        return new DamageSource(player);
    }

    public Entity func_76346_g() {
        return entity;
    }
}
