// Stand-in for a renamed Kotlin stdlib helper: closes a stream after a failure.
package a;

import java.io.Closeable;

public final class a_2 {
    private a_2() {
    }

    /** Closes closeable; an error while closing is added to cause instead of replacing it. */
    public static void c(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
