// Stand-in for the library's silent audio stream: fills each buffer with silence stamped with the time of the read, until stopped.
package audio;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SilentAudioStream implements AudioStream {
    public final AtomicBoolean started = new AtomicBoolean();
    public boolean stopped;

    public void stop() {
        stopped = true;
    }

    @Override
    public PacketInfo read(ByteBuffer buffer) {
        int size = stopped ? 0 : buffer.remaining();
        buffer.duplicate().put(new byte[size]);
        return new PacketInfo(size, System.nanoTime());
    }
}
