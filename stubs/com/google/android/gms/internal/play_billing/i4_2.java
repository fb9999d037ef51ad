// Stand-in for the builder of a Play Billing k4_2 log message.
package com.google.android.gms.internal.play_billing;

public final class i4_2 extends LiteMessage.Builder {
    i4_2(k4_2 k) {
        super(k);
    }
}
