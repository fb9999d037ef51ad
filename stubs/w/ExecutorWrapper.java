// Stand-in for an executor running on a thread pool that is shut down under lock.
package w;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class ExecutorWrapper implements Executor {
    public final Object lock = new Object();
    public final ExecutorService pool;

    public ExecutorWrapper(ExecutorService pool) {
        this.pool = pool;
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
