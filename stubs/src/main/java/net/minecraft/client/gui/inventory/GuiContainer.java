// Stand-in for Minecraft's GuiContainer (not the real game): a screen over a container; drawing it
// draws its background layer.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
    public final Container field_147002_h;

    public GuiContainer(Container inventorySlots) {
        this.field_147002_h = inventorySlots;
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
    }
}
