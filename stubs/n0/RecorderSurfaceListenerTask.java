// Stand-in for the listener that keeps a recorder's new texture and surface together.
package n0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class RecorderSurfaceListenerTask {
    public final VideoRecorder recorder;
    public final SurfaceTexture texture;
    public final Surface surface;

    public RecorderSurfaceListenerTask(VideoRecorder recorder, SurfaceTexture texture, Surface surface) {
        this.recorder = recorder;
        this.texture = texture;
        this.surface = surface;
    }
}
