/*
 * States of a Recorder, as BillingEventLogger switches on them.
 */
package app.billing;

public enum RecorderState {
    CONFIGURING, PENDING_RECORDING, PENDING_PAUSED, IDLING, RECORDING, PAUSED, STOPPING, RESETTING, ERROR
}
