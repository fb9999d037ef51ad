// Stand-in for the GL thread guards run before GL work.
package o0;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ThreadGuard {
    private ThreadGuard() {
    }

    public static void setFlag(AtomicBoolean flag, boolean value) {
        flag.set(value);
    }

    /** Throws IllegalStateException unless called on thread. */
    public static void checkThread(Thread thread) {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Not on the GL thread");
        }
    }
}
