// Stand-in for the receiver of camera device events.
package p;

public interface CameraDeviceCallbackHolder {
    void handleEvent(CameraEvent event);
}
