// Stand-in for the builder of a Play Billing c4_2 log message.
package com.google.android.gms.internal.play_billing;

public final class e2_2 extends LiteMessage.Builder {
    e2_2(c4_2 k) {
        super(k);
    }
}
