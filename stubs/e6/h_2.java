// Stand-in for a renamed Kotlin stdlib helper: joins an array's items into one string.
package e6;

import java.util.function.Function;

public final class h_2 {
    private h_2() {
    }

    /**
     * Each byte turned to text by transform, joined with separator. defaultsMask stands for the
     * unnamed arguments left at their defaults (no prefix, no postfix, no limit).
     */
    public static String S(byte[] bytes, CharSequence separator, Function<Object, CharSequence> transform, int defaultsMask) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) out.append(separator);
            out.append(transform.apply(bytes[i]));
        }
        return out.toString();
    }
}
