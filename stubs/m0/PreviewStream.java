// Stand-in for a camera output stream (a device): gives back its surface and records the setup.
package m0;

import android.view.Surface;

import f0.CameraCharacteristicsHolder;

import h0.SurfaceSetup;

public class PreviewStream {
    public final Surface surface;
    public SurfaceSetup setup;

    public PreviewStream(Surface surface) {
        this.surface = surface;
    }

    public Surface createSurface(CameraCharacteristicsHolder characteristics, SurfaceSetup setup) {
        this.setup = setup;
        return surface;
    }
}
