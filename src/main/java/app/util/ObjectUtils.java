/*
 * Shapes a success reply.
 */
package app.util;

import java.util.Collections;
import java.util.List;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    /**
     * A one-element list holding value (which may be null), so a success reply is told apart
     * from the three-element error list.
     */
    public static List<Object> wrap(Object value) {
        return Collections.singletonList(value);
    }
}
