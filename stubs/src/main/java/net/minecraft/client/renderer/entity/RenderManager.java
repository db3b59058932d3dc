// Stand-in for Minecraft's RenderManager (not the real game): the renderer of each entity class,
// made from the registered factories; rendering an entity uses its class's renderer.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class RenderManager {
    public final TextureManager field_78724_e;
    public final Map<Class<? extends Entity>, Render<? extends Entity>> field_78729_o = new LinkedHashMap<Class<? extends Entity>, Render<? extends Entity>>();

    public RenderManager(TextureManager textureManager) {
        this.field_78724_e = textureManager;
        for (Map.Entry<Class<? extends Entity>, IRenderFactory<? extends Entity>> entry : RenderingRegistry.entityRenderers.entrySet())
            field_78729_o.put(entry.getKey(), entry.getValue().createRenderFor(this));
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> func_78713_a(Entity entity) {
        for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass())
            if (field_78729_o.containsKey(c)) return (Render<T>) field_78729_o.get(c);
        return null;
    }

    /** Draws the entity with its renderer; an entity with none is not drawn. */
    public void func_188391_a(Entity entity, double x, double y, double z, float yaw, float partialTicks, boolean debug) {
        Render<Entity> render = func_78713_a(entity);
        if (render != null) render.func_76986_a(entity, x, y, z, yaw, partialTicks);
    }
}
