// Stand-in for a recorder bound to a SessionController.
package w;

public class RecorderHolder {
}
