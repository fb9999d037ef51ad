// Stand-in for the library's audio stream: reads a packet into a buffer at its position, which it leaves unchanged.
package audio;

import java.nio.ByteBuffer;

public interface AudioStream {
    PacketInfo read(ByteBuffer buffer);
}
