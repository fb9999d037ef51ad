// Stand-in for one entry of the camera list: its ids and characteristics.
package w;

import f0.CameraCharacteristicsHolder;

import java.util.List;

public class CameraListEntry {
    public final List<String> ids;
    public final CameraCharacteristicsHolder characteristics;

    public CameraListEntry(List<String> ids, CameraCharacteristicsHolder characteristics) {
        this.ids = ids;
        this.characteristics = characteristics;
    }

    @Override
    public String toString() {
        return "Camera" + ids;
    }
}
