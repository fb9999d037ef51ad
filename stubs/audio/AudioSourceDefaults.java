// Stand-in for the audio source's defaults: the sample rates tried when a target isn't usable.
package audio;

import java.util.List;

public final class AudioSourceDefaults {
    public static final List<Integer> COMMON_SAMPLE_RATES = List.of(48000, 44100, 22050, 11025, 8000, 4800);
}
