/*
 * Tests BillingEventLogger in two callback roles. Built from an encoder session and a
 * VideoEncoderSetup, its onSuccess installs the new encoder in the Recorder and then acts on the
 * recorder's state, while onFailure schedules a retry and, once the retries are used up, moves the
 * recorder to ERROR. Built from an audio controller and a buffer provider, it fills an encoder
 * input buffer from the microphone stream, stamps and submits it, reports the amplitude and asks
 * for the next buffer. Both executors are Runnable::run, so every effect can be checked as soon as
 * the call returns.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.util.Range;
import android.view.Surface;

import audio.AudioSourceController;
import audio.AudioStreamException;
import audio.AudioStreamHolder;
import encoder.BufferProvider;
import encoder.EncoderInputBuffer;
import encoder.MediaEncoder;
import encoder.VideoEncoderInfo;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import session.VideoEncoderSession;

@RunWith(RobolectricTestRunner.class)
public class BillingEventLoggerRecorderTest {

    /**
     * An inline executor makes sequentialExecutor run its work synchronously on the test thread.
     */
    private final Recorder recorder = new Recorder(Runnable::run);
    private final VideoEncoderSession session = new VideoEncoderSession();
    /**
     * maxRetries 1 allows one scheduled retry before the recorder gives up.
     */
    private final VideoEncoderSetup setup = new VideoEncoderSetup(recorder, 1);

    public BillingEventLoggerRecorderTest() {
        session.videoEncoder = new MediaEncoder(new MediaFormat(), new VideoEncoderInfo(new Range<>(1, 10)));
        // With session state 4, setup hands the active surface to the recorder; the first test
        // later sets 3, and then no surface is passed on.
        session.state = 4;
        session.activeSurface = new Surface(new SurfaceTexture(1));
        recorder.videoEncoderSession = session;
    }

    /**
     * setState runs first, so the setup callback sees the state the test wants.
     */
    private void configured(RecorderState state) {
        recorder.setState(state);
        new BillingEventLogger(session, setup, 0, false).onSuccess(session.videoEncoder);
    }

    @Test
    public void encoderSetupInstallsEncoderAndActsByRecorderState() {
        // From CONFIGURING, setup installs the encoder, publishes its bitrate range, takes the
        // surface and moves to IDLING.
        configured(RecorderState.CONFIGURING);
        assertSame(session.videoEncoder, recorder.videoEncoder);
        assertEquals(new Range<>(1, 10), recorder.encoderBitrateRange.value);
        assertSame(session.activeSurface, recorder.latestSurface);
        assertEquals(RecorderState.IDLING, recorder.state);
        assertSame(recorder.sequentialExecutor, session.surfaceCloseExecutor);

        // The encoder is cleared so that the next setup installs a fresh one instead of finding
        // one in place.
        recorder.videoEncoder = null;
        session.state = 3;
        RecordingRecord pending = new RecordingRecord(new OutputOptions(), false);
        recorder.pendingRecording = pending;
        // PENDING_PAUSED makes the pending recording active and PAUSED, starts the encoder paused,
        // and sends one status event at once, so it is not deferred.
        configured(RecorderState.PENDING_PAUSED);
        assertNull(recorder.latestSurface);
        assertSame(pending, recorder.activeRecording);
        assertEquals(RecorderState.PAUSED, recorder.state);
        assertTrue(recorder.videoEncoder.started && recorder.videoEncoder.paused);
        assertEquals(1, pending.events.size());
        assertFalse(pending.events.get(0).deferred);
    }

    @Test
    public void pendingRecordingIsFinalizedWhenTheSourceIsInactive() {
        recorder.setState(RecorderState.IDLING);
        RecordingRecord pending = new RecordingRecord(new OutputOptions(), false);
        recorder.pendingRecording = pending;
        // Source state 3 is inactive, so the pending recording cannot start.
        recorder.sourceState = 3;
        configured(RecorderState.PENDING_RECORDING);
        // The recording is finalized with code 4 and dropped, and the state falls back to IDLING,
        // which setState remembered on entering PENDING_RECORDING.
        assertEquals(4, pending.finalizeCode);
        assertNull(recorder.pendingRecording);
        assertNull(recorder.activeRecording);
        assertEquals(RecorderState.IDLING, recorder.state);
    }

    @Test
    public void persistentRecordingResumesAndWrongStatesThrow() {
        RecordingRecord inProgress = new RecordingRecord(new OutputOptions(), true);
        recorder.inProgressRecording = inProgress;
        // A status event waits for the encoder; setup must send it deferred and clear the flag.
        recorder.pendingStatusEvent = true;
        configured(RecorderState.PAUSED);
        assertTrue(recorder.videoEncoder.started && recorder.videoEncoder.paused);
        assertTrue(inProgress.events.get(0).deferred);
        assertFalse(recorder.pendingStatusEvent);

        // Resuming a persistent recording from IDLING or RESETTING is a state setup must never
        // see, so it ends in an AssertionError.
        for (RecorderState state : new RecorderState[] {RecorderState.IDLING, RecorderState.RESETTING}) {
            recorder.videoEncoder = null;
            assertThrows(AssertionError.class, () -> configured(state));
        }
        recorder.videoEncoder = null;
        recorder.inProgressRecording = new RecordingRecord(new OutputOptions(), false);
        // A non-persistent recording in progress while RECORDING makes setup throw
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> configured(RecorderState.RECORDING));

        recorder.videoEncoder = null;
        recorder.setState(RecorderState.CONFIGURING);
        // A null encoder from setup installs nothing and leaves the state as it was.
        new BillingEventLogger(session, setup, 0, false).onSuccess(null);
        assertNull(recorder.videoEncoder);
        assertEquals(RecorderState.CONFIGURING, recorder.state);
    }

    @Test
    public void failedSetupRetriesThenMovesToError() throws Exception {
        session.videoEncoder = null;
        RecordingRecord pending = new RecordingRecord(new OutputOptions(), false);
        recorder.pendingRecording = pending;
        recorder.setState(RecorderState.PENDING_RECORDING);
        // The first failure only counts a retry and schedules it; the pending recording is not
        // finalized yet.
        new BillingEventLogger(session, setup, 0, false).onFailure(new IllegalStateException("codec"));
        assertEquals(1, setup.retryCount);
        assertEquals(-1, pending.finalizeCode);
        // The retry waits about RETRY_SETUP_DELAY_MS, and the 100 ms margin covers time already
        // elapsed.
        assertTrue(setup.retryFuture.getDelay(TimeUnit.MILLISECONDS) > Recorder.RETRY_SETUP_DELAY_MS - 100);
        // Running the scheduled retry uses up maxRetries, which moves to ERROR, sets streamId to
        // -1 and finalizes the pending recording with code 7.
        setup.retryFuture.get(5, TimeUnit.SECONDS);
        assertEquals(RecorderState.ERROR, recorder.state);
        assertEquals(-1, recorder.streamId);
        assertNull(recorder.pendingRecording);
        assertEquals(7, pending.finalizeCode);
    }

    private final AudioStreamHolder microphone = new AudioStreamHolder();
    private final AudioSourceController audio = new AudioSourceController(Runnable::run, microphone);
    /**
     * This MethodCall records what the audio callback receives, in order.
     */
    private final calls.MethodCall audioCallback = new calls.MethodCall(null, null, 0, false);

    /**
     * The 8-byte buffer is the capacity the callback may fill; the callback is bound to the given
     * provider.
     */
    private EncoderInputBuffer fill(BufferProvider provider) {
        EncoderInputBuffer buffer = new EncoderInputBuffer(ByteBuffer.allocate(8));
        new BillingEventLogger(2, audio, provider).onSuccess(buffer);
        return buffer;
    }

    /**
     * Sets the conditions a buffer callback needs before it will fill and submit: the current
     * provider, sendingAudio and a callback with its executor.
     */
    private void startSending() {
        audio.bufferProvider = new BufferProvider();
        audio.sendingAudio = true;
        audio.audioFormat = 2;
        audio.callbackExecutor = Runnable::run;
        audio.callback = audioCallback;
    }

    @Test
    public void audioBufferIsFilledStampedSubmittedAndNextRequested() {
        startSending();
        microphone.capture(new byte[] {0x40, 0, 0x10, 0}, 1_500_000L);
        EncoderInputBuffer buffer = fill(audio.bufferProvider);
        assertTrue(buffer.submitted);
        // The timestamp is converted from the capture's nanoseconds to microseconds: 1,500,000 ns
        // / 1000 = 1500 µs.
        assertEquals(1500, buffer.presentationTimeUs);
        // The limit is set to the 4 bytes read, not to the capacity of 8.
        assertEquals(4, buffer.byteBuffer.limit());
        assertEquals(0x40, buffer.byteBuffer.get(0));
        assertEquals(0.5, (Double) audioCallback.received.get(0), 0.001);
        // Submitting one buffer requests exactly one more from the provider.
        assertEquals(1, audio.bufferProvider.requests.size());

        // When muted, the buffer is still submitted but zeroed, and amplitude 0.0 is reported.
        audio.muted = true;
        microphone.capture(new byte[] {0x40, 0, 0x10, 0}, 3_000_000L);
        buffer = fill(audio.bufferProvider);
        assertTrue(buffer.submitted);
        assertEquals(0, buffer.byteBuffer.get(0));
        assertEquals(0.0, (Double) audioCallback.received.get(1), 0.0);

        // With nothing captured to read, the buffer is terminated unsubmitted, yet a next buffer
        // is still requested, which makes three requests.
        buffer = fill(audio.bufferProvider);
        assertTrue(buffer.terminated.get());
        assertFalse(buffer.submitted);
        assertEquals(3, audio.bufferProvider.requests.size());

        // A reused buffer's old tail past the bytes read is no part of the amplitude.
        audio.muted = false;
        microphone.capture(new byte[] {0x40, 0, 0x10, 0}, 4_500_000L);
        new BillingEventLogger(2, audio, audio.bufferProvider).onSuccess(
                new EncoderInputBuffer(ByteBuffer.wrap(new byte[] {0, 0, 0, 0, 0x7f, -1, 0, 0})));
        assertEquals(0.5, (Double) audioCallback.received.get(2), 0.001);
    }

    @Test
    public void silentStartReadsSilenceUntilTheRetryStartsTheStream() {
        startSending();
        // Silent start with a failure just now and a one-hour retry interval: the stream is not
        // restarted.
        audio.inSilentStartState = true;
        audio.latestFailedStartTimeNs = System.nanoTime();
        audio.startRetryIntervalNs = TimeUnit.HOURS.toNanos(1);
        microphone.capture(new byte[] {1, 2}, 1000L);
        // Silence fills the whole 8-byte capacity while the 2 captured bytes wait.
        assertEquals(8, fill(audio.bufferProvider).byteBuffer.limit());
        assertFalse(microphone.started);

        // An interval of 0 lets the next fill retry the start; a start error keeps the silent
        // state and moves the failure time forward.
        audio.startRetryIntervalNs = 0;
        microphone.startError = new AudioStreamException("busy");
        long failedAt = audio.latestFailedStartTimeNs;
        fill(audio.bufferProvider);
        assertTrue(audio.inSilentStartState);
        assertTrue(audio.latestFailedStartTimeNs > failedAt);

        microphone.startError = null;
        // A successful start leaves silent mode, stops the silent stream and delivers the waiting
        // 2 bytes stamped 1000 ns / 1000 = 1 µs.
        EncoderInputBuffer buffer = fill(audio.bufferProvider);
        assertFalse(audio.inSilentStartState);
        assertTrue(audio.silentStream.stopped);
        assertEquals(2, buffer.byteBuffer.limit());
        assertEquals(1, buffer.presentationTimeUs);
    }

    @Test
    public void bufferOutsideSendingOrFromOldProviderIsCancelled() {
        startSending();
        BufferProvider current = audio.bufferProvider;
        microphone.capture(new byte[] {1, 2}, 1000L);
        // A buffer from a provider other than the current one is cancelled: terminated and never
        // submitted.
        EncoderInputBuffer stale = fill(new BufferProvider());
        assertTrue(stale.terminated.get() && !stale.submitted);
        audio.sendingAudio = false;
        EncoderInputBuffer idle = fill(current);
        assertTrue(idle.terminated.get() && !idle.submitted);
        // Neither cancelled buffer asks the current provider for another.
        assertTrue(current.requests.isEmpty());
    }

    @Test
    public void bufferFailureReachesTheCallbackOnlyForTheCurrentProvider() {
        startSending();
        RuntimeException codec = new RuntimeException("codec");
        // An IllegalStateException on the current provider is not passed to the callback.
        new BillingEventLogger(2, audio, audio.bufferProvider).onFailure(new IllegalStateException());
        // A failure reported through a provider that is no longer current is dropped.
        new BillingEventLogger(2, audio, new BufferProvider()).onFailure(codec);
        new BillingEventLogger(2, audio, audio.bufferProvider).onFailure(codec);
        assertEquals(List.of(codec), audioCallback.received);
    }
}
