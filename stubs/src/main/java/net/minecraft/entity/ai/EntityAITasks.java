// Stand-in for Minecraft's EntityAITasks (not the real game): runs tasks in priority order; a task
// shares no mutex bit with a running task of the same or higher priority, nor with a running task
// that cannot be interrupted.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

public class EntityAITasks {
    private final List<EntityAIBase> tasks = new ArrayList<EntityAIBase>();
    private final List<Integer> priorities = new ArrayList<Integer>();
    private final List<EntityAIBase> executing = new ArrayList<EntityAIBase>();

    public void func_75776_a(int priority, EntityAIBase task) {
        int index = 0;
        while (index < priorities.size() && priorities.get(index) <= priority) index++;
        tasks.add(index, task);
        priorities.add(index, priority);
    }

    public void func_75774_a() {
        for (EntityAIBase task : tasks) {
            if (executing.contains(task)) {
                if (!canUse(task) || !task.func_75253_b()) {
                    task.func_75251_c();
                    executing.remove(task);
                }
            } else if (canUse(task) && task.func_75250_a()) {
                task.func_75249_e();
                executing.add(task);
            }
        }
        for (EntityAIBase task : new ArrayList<EntityAIBase>(executing)) task.func_75246_d();
    }

    private boolean canUse(EntityAIBase task) {
        int priority = priorities.get(tasks.indexOf(task));
        for (EntityAIBase other : executing)
            if (other != task && (other.func_75247_h() & task.func_75247_h()) != 0
                    && (priority >= priorities.get(tasks.indexOf(other)) || !other.func_75252_g()))
                return false;
        return true;
    }
}
