// Stand-in for a Play Billing log message (a billing event with details).
package com.google.android.gms.internal.play_billing;

public final class u3_2 extends LiteMessage {
    k4_2 details;

    public static void q(u3_2 event, k4_2 details) {
        event.details = details;
    }

    /** The details, or empty ones when unset. */
    public k4_2 v() {
        return details != null ? details : new k4_2();
    }

    public t3_2 l() {
        return new t3_2(this);
    }
}
