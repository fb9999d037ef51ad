// Stand-in for a renamed Kotlin stdlib helper: the shared empty map.
package e6;

import java.util.Collections;
import java.util.Map;

public final class r_2 {
    public static final Map<Object, Object> j = Collections.emptyMap();

    private r_2() {
    }
}
