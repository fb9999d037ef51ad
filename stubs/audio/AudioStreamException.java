// Stand-in for the library's audio stream failure.
package audio;

public final class AudioStreamException extends Exception {
    public AudioStreamException(String message) {
        super(message);
    }
}
