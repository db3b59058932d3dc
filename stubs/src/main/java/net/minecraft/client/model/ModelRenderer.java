// Stand-in for Minecraft's ModelRenderer (not the real game): one model part. There is no screen
// here, so its boxes are neither kept nor drawn.
package net.minecraft.client.model;

public class ModelRenderer {
    public ModelRenderer(ModelBase model, int texOffX, int texOffY) {
    }

    public ModelRenderer func_78789_a(float offX, float offY, float offZ, int width, int height, int depth) {
        return this;
    }

    public void func_78785_a(float scale) {
    }
}
