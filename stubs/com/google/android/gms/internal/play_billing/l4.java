// Stand-in for the builder of a Play Billing m4_2 log message.
package com.google.android.gms.internal.play_billing;

public final class l4 extends LiteMessage.Builder {
    l4(m4_2 k) {
        super(k);
    }

    public void d(e4_2 context) {
        b();
        ((m4_2) k).context = context;
    }
}
