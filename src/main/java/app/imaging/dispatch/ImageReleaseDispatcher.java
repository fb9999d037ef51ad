/*
 * Implements ImageWriter's release listener by wrapping each release notification in a
 * DispatchTask of kind 0, which holds the callback and the writer, and handing that task to the
 * supplied executor.
 */
package app.imaging.dispatch;

import android.media.ImageWriter;

import f0.CameraExecutor;

import java.util.concurrent.Executor;

import p.ImageReleaseCallback;

public final class ImageReleaseDispatcher implements ImageWriter.OnImageReleasedListener {
    public final Executor executor;
    public final ImageReleaseCallback callback;

    public ImageReleaseDispatcher(CameraExecutor executor, ImageReleaseCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onImageReleased(ImageWriter writer) {
        executor.execute(new DispatchTask(0, callback, writer));
    }
}
