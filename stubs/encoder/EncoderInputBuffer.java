// Stand-in for a codec input buffer (a device): keeps what is written into it, its time, and whether it was submitted or cancelled.
package encoder;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EncoderInputBuffer {
    public final ByteBuffer byteBuffer;
    /** Set once the buffer is submitted or cancelled. */
    public final AtomicBoolean terminated = new AtomicBoolean();
    public long presentationTimeUs;
    public boolean submitted;

    public EncoderInputBuffer(ByteBuffer byteBuffer) {
        this.byteBuffer = byteBuffer;
    }

    public void setPresentationTimeUs(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }

    public void submit() {
        submitted = terminated.compareAndSet(false, true);
    }

    public void cancel() {
        terminated.set(true);
    }
}
