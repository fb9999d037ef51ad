// Stand-in for Play Billing's internal log helper.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class t_2 {
    /** Logs a warning with its cause. */
    public static void i(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }
}
