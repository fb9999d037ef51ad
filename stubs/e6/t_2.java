// Stand-in for a renamed Kotlin stdlib helper: builds a map from pairs.
package e6;

import d6.b_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class t_2 {
    private t_2() {
    }

    /** A map of the pairs' first values to their second values, in the pairs' order. */
    public static Map<Object, Object> f0(b_2... pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (b_2 pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
