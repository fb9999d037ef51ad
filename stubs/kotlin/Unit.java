// Stand-in for kotlin.Unit: the single value returned where there is nothing to return.
package kotlin;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
