// Stand-in for the video codec (a device): keeps the format and info it was given and whether it was told to start or pause.
package encoder;

import android.media.MediaFormat;

public final class MediaEncoder {
    public final MediaFormat mediaFormat;
    public final Object encoderInfo;
    public boolean started;
    public boolean paused;

    public MediaEncoder(MediaFormat mediaFormat, VideoEncoderInfo encoderInfo) {
        this.mediaFormat = mediaFormat;
        this.encoderInfo = encoderInfo;
    }

    public void start() {
        started = true;
        paused = false;
    }

    public void pause() {
        paused = true;
    }
}
