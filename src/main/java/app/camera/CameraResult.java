/*
 * A camera operation's result, replied as it is.
 */
package app.camera;

public class CameraResult {
}
