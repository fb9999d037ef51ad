// Stand-in for the camera device state callback a presence source may hold as its id provider.
package j0;

public class CameraDeviceCallback {
}
