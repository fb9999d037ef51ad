/*
 * How far a recording has got when a status event is made.
 */
package app.billing;

public final class RecordingStats {
    public final long durationNs;

    public RecordingStats(long durationNs) {
        this.durationNs = durationNs;
    }
}
