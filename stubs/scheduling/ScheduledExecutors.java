// Stand-in for the library's shared scheduler: one daemon thread that runs delayed tasks.
package scheduling;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutors {
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "scheduler");
        thread.setDaemon(true);
        return thread;
    });

    private ScheduledExecutors() {
    }

    public static ScheduledExecutorService scheduler() {
        return SCHEDULER;
    }
}
