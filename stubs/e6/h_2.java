// Stand-in for a renamed Kotlin stdlib helper: joins an array's items into one string.
package e6;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class h_2 {
    private h_2() {
    }

    /** Each byte turned to text by transform and joined, as CollectionUtils.join does. */
    public static String S(byte[] bytes, CharSequence separator, Function<Object, CharSequence> transform, int defaultsMask) {
        List<Byte> items = new ArrayList<>(bytes.length);
        for (byte b : bytes) {
            items.add(b);
        }
        return CollectionUtils.join(items, separator, null, null, transform, defaultsMask);
    }
}
