// Stand-in for a Play Billing log message (event details: a flag).
package com.google.android.gms.internal.play_billing;

public final class k4_2 extends LiteMessage {
    boolean flag;

    public static void r(k4_2 details, boolean flag) {
        details.flag = flag;
    }

    public i4_2 l() {
        return new i4_2(this);
    }
}
