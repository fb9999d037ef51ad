// Stand-in for a camera device event.
package p;

public class CameraEvent {
}
