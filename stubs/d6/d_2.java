// Stand-in for a renamed Kotlin stdlib helper: a lazy holder that runs its initializer once.
package d6;

import java.util.function.Supplier;

public final class d_2 {
    private Supplier<?> initializer;
    private Object value;

    public d_2(Supplier<?> initializer) {
        this.initializer = initializer;
    }

    /** The value, computed by the initializer on the first call and kept after it. */
    public synchronized Object a() {
        if (initializer != null) {
            value = initializer.get();
            initializer = null;
        }
        return value;
    }
}
