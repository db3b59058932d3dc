/*
 * A one-part model: an 8 by 8 by 8 box drawn at the scale the renderer passes.
 */
package com.briridor.core.render;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/** A placeholder model: one box. */
public class ModelBlockling extends ModelBase {

    public final ModelRenderer body;

    public ModelBlockling()
    {
        body = new ModelRenderer(this, 0, 0);
        // Spans -4 to 4 on x and z and 16 to 24 on y, with texture offset 0, 0.
        body.func_78789_a(-4.0F, 16.0F, -4.0F, 8, 8, 8);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        body.func_78785_a(scale);
    }
}
