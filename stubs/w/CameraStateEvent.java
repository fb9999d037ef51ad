// Stand-in for a camera state event about a stream.
package w;

import m0.PreviewStream;

public class CameraStateEvent {
    public final PreviewStream stream;

    public CameraStateEvent(PreviewStream stream) {
        this.stream = stream;
    }
}
