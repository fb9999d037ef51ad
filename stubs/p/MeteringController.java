// Stand-in for the camera's metering control: keeps the listeners waiting for capture results.
package p;

import java.util.HashSet;

public class MeteringController {
    public final HashSet<CaptureListener> listeners = new HashSet<>();
}
