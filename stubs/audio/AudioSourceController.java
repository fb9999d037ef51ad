// Stand-in for the library's audio source: feeds encoder input buffers from the microphone stream, or from silence until it starts.
package audio;

import java.util.concurrent.Executor;

public final class AudioSourceController {
    /** Where each acquired input buffer is filled. */
    public final Executor executor;
    public final AudioStreamHolder audioStream;
    public final SilentAudioStream silentStream = new SilentAudioStream();
    public encoder.BufferProvider bufferProvider;
    public boolean sendingAudio;
    public boolean muted;
    /** Set while silence stands in for a microphone stream that failed to start. */
    public boolean inSilentStartState;
    public long latestFailedStartTimeNs;
    public long startRetryIntervalNs;
    public byte[] zeroBytes;
    public Executor callbackExecutor;
    public calls.MethodCall callback;
    /** 2 for 16-bit samples, the only format whose amplitude is measured. */
    public int audioFormat;
    public long amplitudeTimestamp;
    public double audioAmplitude;

    public AudioSourceController(Executor executor, AudioStreamHolder audioStream) {
        this.executor = executor;
        this.audioStream = audioStream;
    }

    /** Asks the buffer provider for the next input buffer, to be filled by an audio BillingEventLogger. */
    public void sendNextAudio() {
        com.google.common.util.concurrent.Futures.addCallback(bufferProvider.acquireBuffer(), new app.billing.BillingEventLogger(2, this, bufferProvider), executor);
    }
}
