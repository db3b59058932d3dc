// Stand-in for Minecraft's World (not the real game): blocks in a map (air where nothing is set),
// entities by id, break progress, a ray trace and a tick that updates every entity. The thread
// that made it is its game thread: tasks handed to it from other threads run at its next tick.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

public class World implements IThreadListener {
    public final boolean field_72995_K;
    public final List<Entity> field_72996_f = new ArrayList<Entity>();
    /** The last break progress sent for each position. */
    public final Map<BlockPos, Integer> breakProgress = new HashMap<BlockPos, Integer>();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<BlockPos, IBlockState>();
    private final Thread thread = Thread.currentThread();
    private final Queue<Runnable> scheduled = new ConcurrentLinkedQueue<Runnable>();

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blocks.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        if (state.func_177230_c() == Blocks.field_150350_a) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        breakProgress.remove(pos);
        return blocks.remove(pos) != null;
    }

    public void func_175715_c(int breakerId, BlockPos pos, int progress) {
        breakProgress.put(pos, progress);
    }

    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        return field_72996_f.add(entity);
    }

    public Entity func_73045_a(int id) {
        for (Entity entity : field_72996_f)
            if (entity.func_145782_y() == id) return entity;
        return null;
    }

    /** Walks the segment in steps of a hundredth of a block; the first block that is not air is met. */
    public RayTraceResult func_147447_a(Vec3d from, Vec3d to, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
        int steps = (int) Math.ceil(from.func_72438_d(to) / 0.01d);
        for (int i = 0; i <= steps; i++) {
            double t = steps == 0 ? 0 : (double) i / steps;
            BlockPos pos = new BlockPos(new Vec3d(from.field_72450_a + (to.field_72450_a - from.field_72450_a) * t,
                    from.field_72448_b + (to.field_72448_b - from.field_72448_b) * t,
                    from.field_72449_c + (to.field_72449_c - from.field_72449_c) * t));
            if (blocks.containsKey(pos)) return new RayTraceResult(pos);
        }
        return null;
    }

    public void func_152344_a(Runnable task) {
        if (func_152345_ab()) task.run();
        else scheduled.add(task);
    }

    public boolean func_152345_ab() {
        return Thread.currentThread() == thread;
    }

    /** One tick: the scheduled tasks run, every entity updates, then the dead are removed. */
    public void func_72939_s() {
        for (Runnable task = scheduled.poll(); task != null; task = scheduled.poll()) task.run();
        for (Entity entity : new ArrayList<Entity>(field_72996_f)) entity.func_70071_h_();
        for (int i = field_72996_f.size() - 1; i >= 0; i--)
            if (!field_72996_f.get(i).func_70089_S()) field_72996_f.remove(i);
    }
}
