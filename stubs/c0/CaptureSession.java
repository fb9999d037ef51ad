// Stand-in for a camera capture session a use case is bound to (a device): identity only.
package c0;

public class CaptureSession {
}
