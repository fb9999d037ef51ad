// Stand-in for the builder of a Play Billing e4_2 log message.
package com.google.android.gms.internal.play_billing;

public final class d4_2 extends LiteMessage.Builder {
    d4_2(e4_2 k) {
        super(k);
    }

    public void f(long delayMs) {
        b();
        ((e4_2) k).delayMs = delayMs;
    }
}
