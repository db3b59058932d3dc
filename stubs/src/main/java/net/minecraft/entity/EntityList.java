// Stand-in for Minecraft's EntityList (not the real game): entity classes by name, with their
// spawn-egg colours, and summoning by name.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.World;

public class EntityList {
    public static final Map<String, Class<? extends Entity>> field_75625_b = new LinkedHashMap<String, Class<? extends Entity>>();
    public static final Map<String, int[]> field_75627_a = new LinkedHashMap<String, int[]>();

    public static Entity func_75620_a(String name, World world) {
        Class<? extends Entity> entityClass = field_75625_b.get(name);
        if (entityClass == null) return null;
        try {
            return entityClass.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot summon " + name, e);
        }
    }
}
