// Stand-in for a Play Billing log message (a billing session event).
package com.google.android.gms.internal.play_billing;

public final class s4_2 extends LiteMessage {
}
