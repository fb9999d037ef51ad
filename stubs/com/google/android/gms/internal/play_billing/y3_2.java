// Stand-in for a Play Billing log message (a billing result: response code and debug message).
package com.google.android.gms.internal.play_billing;

public final class y3_2 extends LiteMessage {
    int responseCode;
    String debugMessage;

    public static x3_2 r() {
        return new x3_2(new y3_2());
    }

    public static void t(y3_2 result, String debugMessage) {
        result.debugMessage = debugMessage;
    }
}
