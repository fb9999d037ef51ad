// Stand-in for the camera manager's id list (a device).
package q;

public interface CameraIdProvider {
    String[] getIds() throws CameraAccessFailure;
}
