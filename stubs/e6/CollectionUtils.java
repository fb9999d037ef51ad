// Stand-in for kotlin's joinToString with defaults.
package e6;

import java.util.function.Function;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Joins items as text. Bits of defaults pick the default for an argument: 1 separator ", ",
     * 2 prefix "", 4 postfix "", 8 and 16 no limit, 32 transform String.valueOf.
     */
    public static String join(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function<Object, ?> transform, int defaults) {
        StringBuilder sb = new StringBuilder((defaults & 2) != 0 ? "" : prefix);
        String sep = "";
        for (Object item : items) {
            sb.append(sep).append((defaults & 32) != 0 ? item : transform.apply(item));
            sep = (defaults & 1) != 0 ? ", " : separator.toString();
        }
        return sb.append((defaults & 4) != 0 ? "" : postfix).toString();
    }
}
