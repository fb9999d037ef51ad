// Stand-in for Play Billing's action kind enum.
package com.google.android.gms.internal.play_billing;

public enum a4_2 {
    IN_APP_BILLING_RESULT_UPDATE_ACTION
}
