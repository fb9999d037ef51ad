// Stand-in for a Play Billing log message (the logging context: a code and a delay).
package com.google.android.gms.internal.play_billing;

public final class e4_2 extends LiteMessage {
    int code;
    long delayMs;

    public static void D(e4_2 context, int code) {
        context.code = code;
    }

    public d4_2 l() {
        return new d4_2(this);
    }
}
