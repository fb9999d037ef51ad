// Stand-in for the library's sequential executor: runs tasks one at a time, in order, on a delegate (Guava's).
package executor;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public final class SequentialExecutor implements Executor {
    private final Executor sequential;

    public SequentialExecutor(Executor delegate) {
        this.sequential = MoreExecutors.newSequentialExecutor(delegate);
    }

    @Override
    public void execute(Runnable command) {
        sequential.execute(command);
    }
}
