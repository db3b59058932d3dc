// Stand-in for Minecraft's IThreadListener (not the real game): a game thread that runs tasks
// handed to it from other threads.
package net.minecraft.util;

public interface IThreadListener {
    /** Runs the task now on the game thread, else queues it for the game thread. */
    void func_152344_a(Runnable task);

    /** Whether the caller is the game thread. */
    boolean func_152345_ab();
}
