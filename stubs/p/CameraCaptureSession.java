// Stand-in for a camera capture session (a device): its result cache and its controller.
package p;

import u.CaptureResultCache;

public class CameraCaptureSession {
    public final CaptureResultCache cache = new CaptureResultCache();
    public final CameraSessionController controller = new CameraSessionController();
}
