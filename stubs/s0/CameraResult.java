// Stand-in for the result a camera future completes with; kind 7 replies it as app.camera.CameraResult.
package s0;

public class CameraResult extends app.camera.CameraResult {
}
