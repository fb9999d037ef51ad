// Stand-in for the camera library's AudioSettings builder.
package audiosettings;

public final class AudioSettingsBuilder {
    public int audioSource;
    public int captureSampleRate;
    public int encodeSampleRate;
    public int channelCount;
    public int audioFormat;

    /**
     * Nothing is checked here, while the library's build() rejects unset or invalid settings.
     */
    public AudioSettings build() {
        return new AudioSettings(audioSource, audioFormat, channelCount, captureSampleRate, encodeSampleRate);
    }
}
