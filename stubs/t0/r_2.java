// Stand-in for a renamed Kotlin stdlib helper: prints a message and returns.
package t0;

public final class r_2 {
    private r_2() {
    }

    public static void j(Object message) {
        System.out.println(message);
    }
}
