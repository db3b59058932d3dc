// Stand-in for Minecraft's BlockPos (not the real game): a block's integer position.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class BlockPos {
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(Vec3d vec) {
        this((int) Math.floor(vec.field_72450_a), (int) Math.floor(vec.field_72448_b), (int) Math.floor(vec.field_72449_c));
    }

    public BlockPos(Entity entity) {
        this(new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v));
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BlockPos)) return false;
        BlockPos pos = (BlockPos) other;
        return x == pos.x && y == pos.y && z == pos.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        // Gives "(1, 2, 3)" where Minecraft gives "BlockPos{x=1, y=2, z=3}".
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
