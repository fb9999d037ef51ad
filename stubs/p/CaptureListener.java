// Stand-in for a metering listener waiting for a capture result it matches.
package p;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureListener {
    /** True when this listener is satisfied by result and can be dropped. */
    boolean matches(TotalCaptureResult result);
}
