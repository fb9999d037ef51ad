// Stand-in for the audio codec's input buffer provider (a device): each request waits in requests until the codec hands it a buffer.
package encoder;

import java.util.ArrayDeque;
import java.util.Deque;

public final class AudioSourceListener {
    public final Deque<concurrent.ListenableFuture<EncoderInputBuffer>> requests = new ArrayDeque<>();

    public concurrent.ListenableFuture<EncoderInputBuffer> acquireBuffer() {
        concurrent.ListenableFuture<EncoderInputBuffer> request = new concurrent.ListenableFuture<>();
        requests.add(request);
        return request;
    }
}
