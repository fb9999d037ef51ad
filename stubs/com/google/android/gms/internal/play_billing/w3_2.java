// Stand-in for a Play Billing log message (a purchase event with details).
package com.google.android.gms.internal.play_billing;

public final class w3_2 extends LiteMessage {
    k4_2 details;

    public static void v(w3_2 event, k4_2 details) {
        event.details = details;
    }

    /** The details, or empty ones when unset. */
    public k4_2 s() {
        return details != null ? details : new k4_2();
    }

    public v3 l() {
        return new v3(this);
    }
}
