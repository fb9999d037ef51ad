// Stand-in for the result a camera future completes with.
package s0;

public class CameraResult {
}
