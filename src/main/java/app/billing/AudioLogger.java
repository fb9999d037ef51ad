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
}
