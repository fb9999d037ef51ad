/*
 * Records video through an encoder session. State, recordings, stream id and surfaces change
 * under lock; the work on them runs on sequentialExecutor.
 */
package app.billing;

import android.view.Surface;

import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class Recorder {
    public static final long RETRY_SETUP_DELAY_MS = 500L;
    /** States whose recording waits for the encoder before it starts. */
    public static final Set<RecorderState> PENDING_STATES = EnumSet.of(RecorderState.PENDING_RECORDING, RecorderState.PENDING_PAUSED);

    public final Object lock = new Object();
    public final executor.SequentialExecutor sequentialExecutor;
    public RecorderState state = RecorderState.CONFIGURING;
    /** The state to go back to when a pending state ends without starting its recording. */
    private RecorderState nonPendingState = RecorderState.CONFIGURING;
    /** The latest surface's hash code, 0 without a surface and -1 after an error. */
    public int streamId;
    /** State of the video source; 3 means it is inactive, so no pending recording can start. */
    public int sourceState;
    public boolean waitingForNewSurface;
    /** Set while a status event for the in-progress recording waits for the encoder. */
    public boolean pendingStatusEvent;
    public RecordingRecord pendingRecording;
    public RecordingRecord activeRecording;
    public RecordingRecord inProgressRecording;
    public session.VideoEncoderSession videoEncoderSession;
    public encoder.MediaEncoder videoEncoder;
    public Surface latestSurface;
    /** The bitrates the installed encoder supports. */
    public final Value encoderBitrateRange = new Value();
    private long recordingStartNs;

    public Recorder(Executor background) {
        this.sequentialExecutor = new executor.SequentialExecutor(background);
    }

    /** Entering a pending state from a non-pending one remembers the state it left. */
    public void setState(RecorderState next) {
        if (PENDING_STATES.contains(next) && !PENDING_STATES.contains(state)) {
            nonPendingState = state;
        }
        state = next;
    }

    public void restoreNonPendingState() {
        state = nonPendingState;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public void setLatestSurface(Surface surface) {
        latestSurface = surface;
        setStreamId(surface == null ? 0 : surface.hashCode());
    }

    /** Moves the pending recording to active, PAUSED when state is PENDING_PAUSED, else RECORDING. */
    public RecordingRecord makePendingRecordingActive(RecorderState state) {
        activeRecording = pendingRecording;
        pendingRecording = null;
        setState(state == RecorderState.PENDING_PAUSED ? RecorderState.PAUSED : RecorderState.RECORDING);
        return activeRecording;
    }

    public boolean isPersistentRecordingInProgress() {
        return inProgressRecording != null && inProgressRecording.persistent;
    }

    /** Makes record the one in progress; a resumed recording keeps counting from its first start. */
    public void setupRecording(RecordingRecord record, boolean resumed) {
        inProgressRecording = record;
        if (!resumed) {
            recordingStartNs = System.nanoTime();
        }
    }

    public RecordingStats getInProgressStats() {
        return new RecordingStats(System.nanoTime() - recordingStartNs);
    }

    /** Starts the encoder for record, paused if asked, and sends record its first status. */
    public void startRecording(RecordingRecord record, boolean paused) {
        setupRecording(record, false);
        videoEncoder.start();
        if (paused) {
            videoEncoder.pause();
        }
        record.updateStatus(new StatusEvent(record.outputOptions, getInProgressStats()), false);
    }

    public void finalizePendingRecording(RecordingRecord record, int errorCode) {
        record.finalizeCode = errorCode;
    }

    /** A value that others read as it changes. */
    public static final class Value {
        public volatile Object value;

        public void setValue(Object value) {
            this.value = value;
        }
    }
}
