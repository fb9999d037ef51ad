/*
 * A video capture session whose listener receives surface requests.
 */
package app.billing;

import java.util.function.Consumer;

public class VideoCaptureSession {
    public final Consumer<SurfaceRequestEvent> listener;

    public VideoCaptureSession(Consumer<SurfaceRequestEvent> listener) {
        this.listener = listener;
    }
}
