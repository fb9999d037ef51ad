// Stand-in for the camera presence source: publishes the latest camera list or error.
package g2;

import java.util.List;

public class CameraPresenceSource {
    /** Where camera ids come from (a CameraIdProvider, or a CameraDeviceCallback). */
    public final Object idProvider;
    public List<?> entries;
    public Throwable error;

    public CameraPresenceSource(Object idProvider) {
        this.idProvider = idProvider;
    }

    public void publish(List<?> entries, Throwable error) {
        this.entries = entries;
        this.error = error;
    }
}
