/*
 * Draws every blockling with ModelBlockling and one fixed texture, whatever its skin field holds.
 */
package com.briridor.core.render;

import com.briridor.core.entities.EntityBlockling;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderBlockling extends RenderLiving<EntityBlockling> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("briridor", "textures/entity/blockling.png");

    public RenderBlockling(RenderManager manager)
    {
        // 0.3 is the radius of the shadow under the blockling.
        super(manager, new ModelBlockling(), 0.3F);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityBlockling entity)
    {
        return TEXTURE;
    }
}
