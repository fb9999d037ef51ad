// Stand-in for a capture event handed to a CaptureCallback.
package c0;

public class CaptureEvent {
}
