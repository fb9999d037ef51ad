/*
 * A camera use case, held in a stream group's use case list.
 */
package app.billing;

public class CameraUseCase {
}
