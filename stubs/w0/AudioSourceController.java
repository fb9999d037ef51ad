// Stand-in for an audio source (a device): state code, listener, stop request and stream; records finish.
package w0;

import a1.AudioSourceListener;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AudioSourceController {
    /** 0 and 1 live, 2 released, 3 stopped. */
    public final AtomicInteger state = new AtomicInteger();
    public final StopRequest stopRequest = new StopRequest();
    public final AudioStreamHolder holder;
    public AudioSourceListener currentListener;
    public boolean finished;

    public AudioSourceController(AudioStreamHolder holder) {
        this.holder = holder;
    }

    public void setListener(AudioSourceListener listener) {
        currentListener = listener;
    }

    public void finish() {
        finished = true;
    }

    public void setState(int state) {
        this.state.set(state);
    }

    public static final class StopRequest {
        public final AtomicBoolean flag = new AtomicBoolean();
    }
}
