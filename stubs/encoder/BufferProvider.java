// Stand-in for the audio codec's input buffer provider (a device): each request waits in requests until the codec hands it a buffer.
package encoder;

import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayDeque;
import java.util.Deque;

public final class BufferProvider {
    public final Deque<SettableFuture<EncoderInputBuffer>> requests = new ArrayDeque<>();

    public SettableFuture<EncoderInputBuffer> acquireBuffer() {
        SettableFuture<EncoderInputBuffer> request = SettableFuture.create();
        requests.add(request);
        return request;
    }
}
