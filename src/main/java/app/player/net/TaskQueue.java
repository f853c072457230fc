/*
 * Holds a running flag and a list of pending tasks; clearTasks empties that list and does nothing
 * when it is null or already empty.
 */
package app.player.net;

import java.util.List;

public class TaskQueue {
    public boolean running;
    public List<Runnable> tasks;

    public void clearTasks() {
        if (this.tasks == null || this.tasks.isEmpty()) {
            return;
        }
        this.tasks.clear();
    }
}
