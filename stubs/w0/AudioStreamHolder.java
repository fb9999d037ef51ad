// Stand-in for an audio stream (a device): its executor, started flag, and the task kinds run on it.
package w0;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class AudioStreamHolder {
    public final Executor executor;
    public final AtomicBoolean started = new AtomicBoolean();
    public final ArrayList<Integer> ranKinds = new ArrayList<>();

    public AudioStreamHolder(Executor executor) {
        this.executor = executor;
    }
}
