// Stand-in for Minecraft's GuiScreen (not the real game): a screen with its client.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiScreen {
    public Minecraft field_146297_k;

    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }
}
