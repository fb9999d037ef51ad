/*
 * Requested audio settings. -1 for source, sourceFormat or channelCount and SAMPLE_RATE_RANGE_AUTO
 * for sampleRate leave the choice to the resolver.
 */
package app.billing;

import android.util.Range;

public final class AudioSpec {
    public static final Range<Integer> SAMPLE_RATE_RANGE_AUTO = new Range<>(0, Integer.MAX_VALUE);

    public int source = -1;
    public int sourceFormat = -1;
    public int channelCount = -1;
    public Range<Integer> sampleRate = SAMPLE_RATE_RANGE_AUTO;
}
