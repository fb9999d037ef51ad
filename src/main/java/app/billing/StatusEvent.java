/*
 * A status update for one recording's output. deferred is set when the event waited for the
 * encoder before it was sent.
 */
package app.billing;

public final class StatusEvent {
    public final OutputOptions outputOptions;
    public final RecordingStats stats;
    public boolean deferred;

    public StatusEvent(OutputOptions outputOptions, RecordingStats stats) {
        this.outputOptions = outputOptions;
        this.stats = stats;
    }
}
