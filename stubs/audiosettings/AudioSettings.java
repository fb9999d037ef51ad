// Stand-in for the camera library's resolved audio settings.
package audiosettings;

/**
 * Equal only to itself here, while the library's AutoValue settings compare by value.
 */
public final class AudioSettings {
    public final int audioSource;
    public final int audioFormat;
    public final int channelCount;
    public final int captureSampleRate;
    public final int encodeSampleRate;

    AudioSettings(int audioSource, int audioFormat, int channelCount, int captureSampleRate, int encodeSampleRate) {
        this.audioSource = audioSource;
        this.audioFormat = audioFormat;
        this.channelCount = channelCount;
        this.captureSampleRate = captureSampleRate;
        this.encodeSampleRate = encodeSampleRate;
    }
}
