// Stand-in for the builder of a Play Billing y3_2 log message.
package com.google.android.gms.internal.play_billing;

public final class x3_2 extends LiteMessage.Builder {
    x3_2(y3_2 k) {
        super(k);
    }

    public void e(int responseCode) {
        b();
        ((y3_2) k).responseCode = responseCode;
    }
}
