// Stand-in for Minecraft's ModelRenderer (not the real game): the boxes of one model part. There is
// no screen here, so drawing only counts the boxes drawn.
package net.minecraft.client.model;

public class ModelRenderer {
    private int boxes;
    public int boxesDrawn;

    public ModelRenderer(ModelBase model, int texOffX, int texOffY) {
    }

    public ModelRenderer func_78789_a(float offX, float offY, float offZ, int width, int height, int depth) {
        boxes++;
        return this;
    }

    public void func_78785_a(float scale) {
        boxesDrawn += boxes;
    }
}
