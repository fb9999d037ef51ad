// Stand-in for the camera library's audio configuration helpers.
package audioconfig;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Range;
import android.util.Rational;

import app.billing.AudioSpec;
import audio.AudioSourceDefaults;
import audiorates.CaptureEncodeRates;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class AudioConfigUtil {
    /** The spec's source, or the camcorder microphone when it is -1. */
    public static int resolveAudioSource(AudioSpec spec) {
        return spec.source == -1 ? MediaRecorder.AudioSource.CAMCORDER : spec.source;
    }

    /** The spec's sample format, or 16-bit PCM when it is -1. */
    public static int resolveAudioFormat(AudioSpec spec) {
        return spec.sourceFormat == -1 ? AudioFormat.ENCODING_PCM_16BIT : spec.sourceFormat;
    }

    /**
     * Tries the target first, then the common rates nearest to it, and takes the first capture
     * rate the microphone accepts for channelCount whose encode rate lies in range. The capture
     * rate is the encode rate times captureToEncode (1 when null). With no such rate the target is
     * used as it is. The source does not change what the microphone accepts here.
     */
    public static CaptureEncodeRates selectSampleRates(Range<Integer> range, int target, int channelCount, int source, Rational captureToEncode) {
        double ratio = captureToEncode == null ? 1 : captureToEncode.doubleValue();
        int captureTarget = (int) Math.round(target * ratio);
        List<Integer> candidates = new ArrayList<>(AudioSourceDefaults.COMMON_SAMPLE_RATES);
        candidates.sort(Comparator.comparingInt(rate -> Math.abs(rate - captureTarget)));
        candidates.add(0, captureTarget);
        int channelConfig = channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        for (int capture : candidates) {
            int encode = (int) Math.round(capture / ratio);
            if (range.contains(encode) && AudioRecord.getMinBufferSize(capture, channelConfig, AudioFormat.ENCODING_PCM_16BIT) > 0) {
                return new CaptureEncodeRates(capture, encode);
            }
        }
        return new CaptureEncodeRates(captureTarget, target);
    }
}
