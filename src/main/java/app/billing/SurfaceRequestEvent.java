/*
 * A request for a surface, handed to a VideoCaptureSession's listener.
 */
package app.billing;

public class SurfaceRequestEvent {
}
