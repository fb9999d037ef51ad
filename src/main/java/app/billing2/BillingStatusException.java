package app.billing2;

import com.google.android.gms.common.api.Status;

/** Fails a pending billing task with the status that ended it. */
public final class BillingStatusException extends Exception {
    public final Status status;

    public BillingStatusException(Status status) {
        this.status = status;
    }
}
