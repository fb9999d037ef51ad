// Stand-in for a surface request from the camera (a device): its size and role; records what it is given.
package w;

import android.util.Size;
import android.view.Surface;

import b0.ListenerTask;

import f0.CameraCharacteristicsHolder;

public class StreamConfigHolder {
    public final Size size;
    public final boolean primary;
    public ListenerTask prepared;
    public Surface surface;
    public Object listener;

    public StreamConfigHolder(Size size, boolean primary) {
        this.size = size;
        this.primary = primary;
    }

    public void prepare(CameraCharacteristicsHolder characteristics, ListenerTask task) {
        prepared = task;
    }

    public void attach(Surface surface, CameraCharacteristicsHolder characteristics, Object listener) {
        this.surface = surface;
        this.listener = listener;
    }
}
