// Stand-in for a use case's state in the camera: whether it is active and attached.
package c0;

public class UseCaseState {
    public boolean active;
    public boolean attached;

    public UseCaseState(boolean active, boolean attached) {
        this.active = active;
        this.attached = attached;
    }
}
