// Stand-in for the library's audio callback task: tells the callback the source's amplitude (kind 0) or an error.
package audio;

public final class CallbackTask implements Runnable {
    private final AudioSourceController source;
    private final calls.MethodCall callback;
    private final Throwable error;

    public CallbackTask(int kind, AudioSourceController source, calls.MethodCall callback) {
        this.source = source;
        this.callback = callback;
        this.error = null;
    }

    public CallbackTask(calls.MethodCall callback, Throwable error) {
        this.source = null;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        if (error != null) {
            callback.onFailure(error);
        } else {
            callback.onSuccess(source.audioAmplitude);
        }
    }
}
