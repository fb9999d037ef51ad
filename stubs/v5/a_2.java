// Stand-in for a renamed string-template helper: prefix, number and suffix in one string.
package v5;

public final class a_2 {
    private a_2() {
    }

    public static String b(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
