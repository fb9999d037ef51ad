/*
 * Fails a pending billing task with the status that ended it.
 */
package app.billing2;

import com.google.android.gms.common.api.Status;

public final class BillingStatusException extends Exception {
    public final Status status;

    public BillingStatusException(Status status) {
        this.status = status;
    }
}
