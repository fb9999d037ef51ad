package app.billing;

/**
 * States of a Recorder, in the order whose ordinals BillingEventLogger switches on.
 */
public enum RecorderState {
    CONFIGURING, PENDING_RECORDING, PENDING_PAUSED, IDLING, RECORDING, PAUSED, STOPPING, RESETTING, ERROR
}
