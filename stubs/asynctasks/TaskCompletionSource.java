// Stand-in for Play services' TaskCompletionSource: completes its task once.
package asynctasks;

public final class TaskCompletionSource {
    public final Task task = new Task();

    /** Fails the task unless it is already complete; returns whether it did. */
    public boolean trySetException(Exception e) {
        synchronized (task) {
            if (task.exception != null) {
                return false;
            }
            task.exception = e;
            return true;
        }
    }
}
