/*
 * A preview use case bound to one capture session; reset drops that session.
 */
package app.billing;

import c0.CaptureSession;

public class PreviewUseCase {
    public CaptureSession session;

    public PreviewUseCase(CaptureSession session) {
        this.session = session;
    }

    public void reset() {
        session = null;
    }
}
