// Stand-in for Minecraft's RayTraceResult (not the real game): the block a ray met first.
package net.minecraft.util.math;

public class RayTraceResult {
    private final BlockPos blockPos;

    public RayTraceResult(BlockPos blockPos) {
        this.blockPos = blockPos;
    }

    public BlockPos func_178782_a() {
        return blockPos;
    }
}
