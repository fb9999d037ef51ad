// Stand-in for the error published when the camera list can't be read.
package w;

import q.CameraAccessFailure;

public class CameraErrorEntry extends Exception {
    public CameraErrorEntry(CameraAccessFailure cause) {
        super(cause);
    }
}
