// Stand-in for the video renderer's config: OES and RGB texture ids, GL thread, init flag, surfaces.
package n0;

import android.view.Surface;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoEncoderConfig {
    public final AtomicBoolean released = new AtomicBoolean();
    public final Thread thread;
    public final int oesId;
    public final int rgbId;
    public final ArrayList<Surface> surfaces = new ArrayList<>();

    public VideoEncoderConfig(Thread thread, int oesId, int rgbId) {
        this.thread = thread;
        this.oesId = oesId;
        this.rgbId = rgbId;
    }

    public void addSurface(Surface surface) {
        surfaces.add(surface);
    }
}
