/*
 * One recording: its output, whether it survives a change of encoder, the status events it was
 * sent and the code it was finalized with.
 */
package app.billing;

import java.util.ArrayList;
import java.util.List;

public final class RecordingRecord {
    public final OutputOptions outputOptions;
    public final boolean persistent;
    public final List<StatusEvent> events = new ArrayList<>();
    /** -1 until the recording is finalized. */
    public int finalizeCode = -1;

    public RecordingRecord(OutputOptions outputOptions, boolean persistent) {
        this.outputOptions = outputOptions;
        this.persistent = persistent;
    }

    /** Sends event to this recording, marked deferred when it had to wait. */
    public void updateStatus(StatusEvent event, boolean deferred) {
        event.deferred = deferred;
        events.add(event);
    }
}
