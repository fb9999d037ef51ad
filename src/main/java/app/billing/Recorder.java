package app.billing;

import android.view.Surface;

/**
 * Records video through an encoder session; keeps the latest surface the session provides and
 * the stream id taken from it.
 */
public final class Recorder {
    /** The latest surface's hash code, 0 without a surface and -1 after an error. */
    public int streamId;
    public Surface latestSurface;

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public void setLatestSurface(Surface surface) {
        latestSurface = surface;
        setStreamId(surface == null ? 0 : surface.hashCode());
    }
}
