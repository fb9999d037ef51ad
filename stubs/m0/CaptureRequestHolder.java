// Stand-in for a capture request queued on a CaptureManager.
package m0;

public class CaptureRequestHolder {
}
