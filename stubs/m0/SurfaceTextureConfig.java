// Stand-in for the GL renderer's config: texture id, GL thread, init flag, surfaces and provider.
package m0;

import android.view.Surface;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class SurfaceTextureConfig {
    public final AtomicBoolean released = new AtomicBoolean();
    public final Thread thread;
    public final int textureId;
    public final ArrayList<Surface> surfaces = new ArrayList<>();
    /** Receives a ready surface (a SurfaceProviderHolder). */
    public Object provider;

    public SurfaceTextureConfig(Thread thread, int textureId) {
        this.thread = thread;
        this.textureId = textureId;
    }

    public void addSurface(Surface surface) {
        surfaces.add(surface);
    }
}
