// Stand-in for Play services' Task: the outcome its TaskCompletionSource sets.
package asynctasks;

public final class Task {
    /** The failure, or null while the task is pending. */
    public Exception exception;
}
