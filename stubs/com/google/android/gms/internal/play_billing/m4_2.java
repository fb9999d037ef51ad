// Stand-in for a Play Billing log message (one log entry: the context and what happened).
package com.google.android.gms.internal.play_billing;

/**
 * Each setter here stores its argument as given, null included, while protobuf-lite's generated
 * setters reject null.
 */
public final class m4_2 extends LiteMessage {
    e4_2 context;
    u3_2 event;
    w3_2 purchaseEvent;
    z3_2 setupEvent;
    c4_2 action;
    s4_2 sessionEvent;
    t4_2 resultEvent;

    public static l4 s() {
        return new l4(new m4_2());
    }

    public static void q(m4_2 entry, s4_2 sessionEvent) {
        entry.sessionEvent = sessionEvent;
    }

    public static void r(m4_2 entry, t4_2 resultEvent) {
        entry.resultEvent = resultEvent;
    }

    public static void t(m4_2 entry, u3_2 event) {
        entry.event = event;
    }

    public static void u(m4_2 entry, w3_2 purchaseEvent) {
        entry.purchaseEvent = purchaseEvent;
    }

    public static void v(m4_2 entry, z3_2 setupEvent) {
        entry.setupEvent = setupEvent;
    }

    public static void w(m4_2 entry, c4_2 action) {
        entry.action = action;
    }
}
