// Stand-in for Minecraft's PathNavigate (not the real game): a plain path through air, one block
// at a time along the axis with the most left to go, to an air block at most 16 blocks away;
// each tick the entity walks one block of it.
package net.minecraft.pathfinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class PathNavigate {
    private static final double RANGE = 16.0D;
    private final EntityLiving entity;
    private Path currentPath;

    public PathNavigate(EntityLiving entity) {
        this.entity = entity;
    }

    public Path func_179680_a(BlockPos pos) {
        World world = entity.field_70170_p;
        int[] at = {(int) Math.floor(entity.field_70165_t), (int) Math.floor(entity.field_70163_u), (int) Math.floor(entity.field_70161_v)};
        int[] to = {pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()};
        if (new Vec3d(at[0], at[1], at[2]).func_72438_d(new Vec3d(pos)) > RANGE
                || world.func_180495_p(pos).func_177230_c() != Blocks.field_150350_a)
            return null;
        List<PathPoint> points = new ArrayList<PathPoint>();
        while (at[0] != to[0] || at[1] != to[1] || at[2] != to[2]) {
            boolean stepped = false;
            for (int axis : axesByDistanceLeft(at, to)) {
                if (at[axis] == to[axis]) continue;
                int[] next = at.clone();
                next[axis] += Integer.signum(to[axis] - at[axis]);
                if (world.func_180495_p(new BlockPos(next[0], next[1], next[2])).func_177230_c() == Blocks.field_150350_a) {
                    at = next;
                    points.add(new PathPoint(at[0], at[1], at[2]));
                    stepped = true;
                    break;
                }
            }
            if (!stepped) return null;
        }
        if (points.isEmpty()) points.add(new PathPoint(at[0], at[1], at[2]));
        return new Path(points);
    }

    private static Integer[] axesByDistanceLeft(int[] at, int[] to) {
        Integer[] axes = {0, 1, 2};
        Arrays.sort(axes, (a, b) -> Math.abs(to[b] - at[b]) - Math.abs(to[a] - at[a]));
        return axes;
    }

    public Path func_75494_a(Entity target) {
        return func_179680_a(new BlockPos(target));
    }

    /**
     * The speed is ignored here, while the game keeps it for its move helper; this stub moves the
     * entity one block per tick whatever is asked.
     */
    public boolean func_75484_a(Path path, double speed) {
        currentPath = path;
        if (path != null) path.currentPathIndex = 0;
        return path != null;
    }

    public boolean func_75500_f() {
        return currentPath == null || currentPath.currentPathIndex >= currentPath.points.size();
    }

    public void func_75499_g() {
        currentPath = null;
    }

    public Path func_75505_d() {
        return currentPath;
    }

    public boolean func_75497_a(Entity target, double speed) {
        return func_75484_a(func_75494_a(target), speed);
    }

    public boolean func_75492_a(double x, double y, double z, double speed) {
        return func_75484_a(func_179680_a(new BlockPos(new Vec3d(x, y, z))), speed);
    }

    /** One step along the path. */
    public void func_75501_e() {
        if (func_75500_f()) return;
        PathPoint point = currentPath.points.get(currentPath.currentPathIndex++);
        // Sets the position straight to the middle of the next block, where the game steers the
        // entity there through its move helper.
        entity.func_70107_b(point.field_75839_a + 0.5D, point.field_75837_b, point.field_75838_c + 0.5D);
    }
}
