// Stand-in for a pending camera open (a device): records its release.
package w;

public class CameraOpenTask {
    public boolean released;

    public void release() {
        released = true;
    }
}
