// Stand-in for the video recorder's renderer: preview and record textures, surfaces by stream, counts.
package n0;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import f0.CameraCharacteristicsHolder;

import java.util.HashMap;

import m0.PreviewStream;

public class VideoRecorder implements SurfaceTexture.OnFrameAvailableListener {
    public final CameraCharacteristicsHolder characteristics;
    public final VideoEncoderConfig config;
    public final Handler handler;
    public final HashMap<PreviewStream, Surface> surfaces = new HashMap<>();
    public SurfaceTexture previewTexture;
    public SurfaceTexture recordTexture;
    public int pendingCount;
    public int framesAvailable;

    public VideoRecorder(CameraCharacteristicsHolder characteristics, VideoEncoderConfig config,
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
