/*
 * Hands each surface the encoder session provides on to its Recorder as the latest surface.
 */
package app.billing;

import android.view.Surface;

public final class SurfaceProviderHolder {
    private final Recorder recorder;

    public SurfaceProviderHolder(Recorder recorder) {
        this.recorder = recorder;
    }

    public void setSurface(Surface surface) {
        recorder.setLatestSurface(surface);
    }
}
