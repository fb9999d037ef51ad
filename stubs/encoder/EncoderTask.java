// Stand-in for the library's encoder task; the one kind used, 24, retries a video encoder setup.
package encoder;

import app.billing.BillingEventLogger;

public final class EncoderTask implements Runnable {
    private final BillingEventLogger setupCallback;

    public EncoderTask(int kind, BillingEventLogger setupCallback) {
        this.setupCallback = setupCallback;
    }

    /** Asks the callback's session for its encoder again and tells the same callback on the recorder's executor. */
    @Override
    public void run() {
        com.google.common.util.concurrent.Futures.addCallback(((session.VideoEncoderSession) setupCallback.source).configure(), setupCallback,
                ((app.billing.VideoEncoderSetup) setupCallback.store).recorder.sequentialExecutor);
    }
}
