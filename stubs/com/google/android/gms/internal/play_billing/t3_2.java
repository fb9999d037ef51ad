// Stand-in for the builder of a Play Billing u3_2 log message.
package com.google.android.gms.internal.play_billing;

public final class t3_2 extends LiteMessage.Builder {
    t3_2(u3_2 k) {
        super(k);
    }
}
