// Stand-in for a Play Billing log message (a billing action: type, kind, error type and result).
package com.google.android.gms.internal.play_billing;

public final class c4_2 extends LiteMessage {
    int type;
    a4_2 action;
    q4 errorType;
    y3_2 result;

    public static e2_2 q() {
        return new e2_2(new c4_2());
    }

    public static void r(c4_2 entry, a4_2 action) {
        entry.action = action;
    }

    /** Clears the action kind. */
    public static void t(c4_2 entry) {
        entry.action = null;
    }

    public static void s(c4_2 entry, y3_2 result) {
        entry.result = result;
    }

    public static void u(c4_2 entry, q4 errorType) {
        entry.errorType = errorType;
    }

    public static void v(c4_2 entry, int type) {
        entry.type = type;
    }
}
