// Stand-in for a renamed Kotlin stdlib helper: an immutable pair of two values.
package d6;

public final class b_2 {
    public final Object a;
    public final Object b;

    public b_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }
}
