// Stand-in for the listener that keeps a manager's new texture and surface together.
package m0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import w.StreamConfigHolder;

public class SurfaceListenerTask {
    public final CaptureManager manager;
    public final StreamConfigHolder holder;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceListenerTask(CaptureManager manager, StreamConfigHolder holder,
            SurfaceTexture texture, Surface surface) {
        this.manager = manager;
        this.holder = holder;
        this.texture = texture;
        this.surface = surface;
    }
}
