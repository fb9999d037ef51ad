// Stand-in for a Play Billing log message (a track-result event).
package com.google.android.gms.internal.play_billing;

public final class t4_2 extends LiteMessage {
}
