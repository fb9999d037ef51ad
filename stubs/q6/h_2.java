// Stand-in for a renamed Kotlin stdlib helper: equality that accepts nulls.
package q6;

public final class h_2 {
    private h_2() {
    }

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
