// Stand-in for a plain holder of three or four values (a transport factory's or a transport's parts).
package holders;

public final class Tuple {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public Tuple(Object first, Object second, Object third) {
        this(first, second, third, null);
    }

    public Tuple(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
