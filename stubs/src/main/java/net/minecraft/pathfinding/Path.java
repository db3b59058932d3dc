// Stand-in for Minecraft's Path (not the real game): the blocks still to walk, in order.
package net.minecraft.pathfinding;

import java.util.List;

public class Path {
    final List<PathPoint> points;
    int currentPathIndex;

    public Path(List<PathPoint> points) {
        this.points = points;
    }

    public PathPoint func_75870_c() {
        return points.get(points.size() - 1);
    }
}
