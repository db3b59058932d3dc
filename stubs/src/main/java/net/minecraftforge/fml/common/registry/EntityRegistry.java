// Stand-in for Forge's EntityRegistry (not the real loader): a mod entity is named "modid.name".
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraftforge.fml.common.Mod;

public class EntityRegistry {
    public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates, int eggPrimary, int eggSecondary) {
        String name = mod.getClass().getAnnotation(Mod.class).modid() + "." + entityName;
        EntityList.field_75625_b.put(name, entityClass);
        EntityList.field_75627_a.put(name, new int[] {eggPrimary, eggSecondary});
    }
}
