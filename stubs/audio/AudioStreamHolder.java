// Stand-in for the microphone's audio stream (a device): gives back, in order, the packets captured into it; start fails while startError is set.
package audio;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

public final class AudioStreamHolder implements AudioStream {
    private final ArrayDeque<Object[]> packets = new ArrayDeque<>();
    public AudioStreamException startError;
    public boolean started;

    public void start() throws AudioStreamException {
        if (startError != null) {
            throw startError;
        }
        started = true;
    }

    /** What the microphone hears: bytes captured at timestampNs, read back by a later read. */
    public void capture(byte[] bytes, long timestampNs) {
        packets.add(new Object[] {bytes, timestampNs});
    }

    /** Gives the oldest captured packet, as much as fits; 0 bytes when none is left. */
    @Override
    public PacketInfo read(ByteBuffer buffer) {
        Object[] packet = packets.poll();
        if (packet == null) {
            return new PacketInfo(0, 0L);
        }
        byte[] bytes = (byte[]) packet[0];
        int size = Math.min(bytes.length, buffer.remaining());
        buffer.duplicate().put(bytes, 0, size);
        return new PacketInfo(size, (Long) packet[1]);
    }
}
