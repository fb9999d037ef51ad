/*
 * List building that, unlike List.of, keeps null elements.
 */
package app.collections;

import java.util.Arrays;
import java.util.List;

public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    /** A fixed-size list of the items in order; null items are kept. */
    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return Arrays.asList(items);
    }
}
