// Stand-in for a Play Billing log message (an error type).
package com.google.android.gms.internal.play_billing;

public final class q4 extends LiteMessage {
}
