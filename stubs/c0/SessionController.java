// Stand-in for a session controller (a device): records what it was last bound to.
package c0;

public class SessionController {
    public Object bound;

    public void bind(Object target) {
        bound = target;
    }
}
