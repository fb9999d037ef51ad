// Stand-in for the library's video encoder session: holds the encoder and surface the codec gave it.
package session;

import android.view.Surface;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Executor;

public final class VideoEncoderSession {
    /** The encoder the codec gave this session, null until it gives one. */
    public encoder.MediaEncoder videoEncoder;
    /** 4 once activeSurface is ready for frames. */
    public int state;
    public Surface activeSurface;
    public Executor surfaceCloseExecutor;
    public Object surfaceCloseListener;
    /** Completed, with the encoder, by whoever holds the session when it may be released. */
    public final SettableFuture<encoder.MediaEncoder> readyFuture = SettableFuture.create();

    /** Gives the session's encoder, or fails while the codec has given none. */
    public SettableFuture<encoder.MediaEncoder> configure() {
        SettableFuture<encoder.MediaEncoder> configured = SettableFuture.create();
        if (videoEncoder != null) {
            configured.set(videoEncoder);
        } else {
            configured.setException(new IllegalStateException("No video encoder"));
        }
        return configured;
    }
}
