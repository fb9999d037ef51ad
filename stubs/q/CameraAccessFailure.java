// Stand-in for the camera access exception thrown when the camera service can't be reached.
package q;

public class CameraAccessFailure extends Exception {
}
