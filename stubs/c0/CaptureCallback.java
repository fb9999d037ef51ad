// Stand-in for a receiver of capture events.
package c0;

public interface CaptureCallback {
    void onEvent(CaptureEvent event);
}
