// Stand-in for the builder of a Play Billing w3_2 log message.
package com.google.android.gms.internal.play_billing;

public final class v3 extends LiteMessage.Builder {
    v3(w3_2 k) {
        super(k);
    }
}
