// Stand-in for a camera's characteristics, passed along with surfaces.
package f0;

public class CameraCharacteristicsHolder {
}
