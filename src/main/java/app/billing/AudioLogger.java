/*
 * Warnings and state failures of the audio path.
 */
package app.billing;

import android.util.Log;

public final class AudioLogger {
    private AudioLogger() {
    }

    public static void warn(String message) {
        Log.w("AudioSource", message);
    }

    /** Throws IllegalStateException: the caller reached a state it must not be in. */
    public static void fail() {
        throw new IllegalStateException();
    }

    /** Throws IllegalStateException with message. */
    public static void failState(String message) {
        throw new IllegalStateException(message);
    }
}
