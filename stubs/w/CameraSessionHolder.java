// Stand-in for the owner of a capture session, its camera thread and executor.
package w;

import android.os.HandlerThread;

import java.util.concurrent.Executor;

import p.CameraCaptureSession;

public class CameraSessionHolder {
    public final CameraCaptureSession session;
    public final HandlerThread thread;
    public final Executor executor;

    public CameraSessionHolder(CameraCaptureSession session, HandlerThread thread, Executor executor) {
        this.session = session;
        this.thread = thread;
        this.executor = executor;
    }
}
