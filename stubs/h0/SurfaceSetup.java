// Stand-in for the setup callback a surface is created with, chosen by kind and bound to an owner and stream.
package h0;

public class SurfaceSetup {
    public final int kind;
    public final Object owner;
    public final Object stream;

    public SurfaceSetup(int kind, Object owner, Object stream) {
        this.kind = kind;
        this.owner = owner;
        this.stream = stream;
    }
}
