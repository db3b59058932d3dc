/*
 * The client screen over a blockling container; drawing its background binds the blockling
 * inventory texture, which the inventory screen test checks gets loaded.
 */
package com.briridor.core.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;

public class GuiBlockling extends GuiContainer {

    private static final ResourceLocation TEXTURE = new ResourceLocation("briridor", "textures/gui/blockling_inventory.png");

    public GuiBlockling(Container container)
    {
        super(container);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
    }
}
