// Stand-in for Minecraft's AxisAlignedBB (not the real game): only the bottom of an entity's box.
package net.minecraft.util.math;

public class AxisAlignedBB {
    public final double field_72338_b;

    public AxisAlignedBB(double minY) {
        this.field_72338_b = minY;
    }
}
