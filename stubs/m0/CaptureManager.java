// Stand-in for the camera surface manager: queued requests, surfaces by stream, count of streams, frames seen.
package m0;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import f0.CameraCharacteristicsHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class CaptureManager implements SurfaceTexture.OnFrameAvailableListener {
    public final CameraCharacteristicsHolder characteristics;
    public final SurfaceTextureConfig config;
    public final Handler handler;
    public final ArrayList<CaptureRequestHolder> pendingRequests = new ArrayList<>();
    public final HashMap<PreviewStream, Surface> surfaces = new HashMap<>();
    public int pendingCount;
    public int framesAvailable;

    public CaptureManager(CameraCharacteristicsHolder characteristics, SurfaceTextureConfig config,
            Handler handler) {
        this.characteristics = characteristics;
        this.config = config;
        this.handler = handler;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        framesAvailable++;
    }
}
