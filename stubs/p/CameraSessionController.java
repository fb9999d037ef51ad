// Stand-in for the camera's session controller (a device): use case states, refresh count, released flag.
package p;

import android.util.Log;

import c0.UseCaseState;

import java.util.LinkedHashMap;

public class CameraSessionController {
    public final UseCases useCases = new UseCases();
    public int refreshes;
    public boolean released;

    public void log(String message, Throwable error) {
        Log.d("Camera", message, error);
    }

    /** Rebuilds the session from the use case states; the stand-in only counts it. */
    public void refresh() {
        refreshes++;
    }

    public void release() {
        released = true;
    }

    /** Use case states by id, in the order they were added. */
    public static final class UseCases {
        public final LinkedHashMap<String, UseCaseState> states = new LinkedHashMap<>();
    }
}
