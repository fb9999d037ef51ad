/*
 * One video encoder setup for a Recorder: counts its retries up to maxRetries and keeps the
 * scheduled retry.
 */
package app.billing;

import java.util.concurrent.ScheduledFuture;

public final class VideoEncoderSetup {
    public final Recorder recorder;
    public final int maxRetries;
    public int retryCount;
    public ScheduledFuture<?> retryFuture;

    public VideoEncoderSetup(Recorder recorder, int maxRetries) {
        this.recorder = recorder;
        this.maxRetries = maxRetries;
    }
}
