// Stand-in for a Play Billing log message (a setup event).
package com.google.android.gms.internal.play_billing;

public final class z3_2 extends LiteMessage {
}
