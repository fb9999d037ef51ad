// Stand-in for a deferred listener action chosen by kind, holding its target and argument.
package b0;

public class ListenerTask {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ListenerTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
