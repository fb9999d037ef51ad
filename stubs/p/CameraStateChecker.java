// Stand-in for the state switch helper: reads a state's current code.
package p;

import java.util.concurrent.atomic.AtomicInteger;

public final class CameraStateChecker {
    private CameraStateChecker() {
    }

    public static int stateOf(AtomicInteger state) {
        return state.get();
    }
}
