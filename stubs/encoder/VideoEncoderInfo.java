// Stand-in for the video codec's capabilities (a device): gives back the bitrate range it was given.
package encoder;

import android.util.Range;

public final class VideoEncoderInfo {
    private final Range<Integer> bitrates;

    public VideoEncoderInfo(Range<Integer> bitrates) {
        this.bitrates = bitrates;
    }

    public Range<Integer> getSupportedBitrateRange() {
        return bitrates;
    }
}
