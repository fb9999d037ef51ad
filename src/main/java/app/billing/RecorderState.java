/*
 * States of a Recorder, in the order whose ordinals BillingEventLogger switches on.
 */
package app.billing;

public enum RecorderState {
    CONFIGURING, PENDING_RECORDING, PENDING_PAUSED, IDLING, RECORDING, PAUSED, STOPPING, RESETTING, ERROR
}
