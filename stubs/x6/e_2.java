// Stand-in for renamed Kotlin stdlib string helpers.
package x6;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    private e_2() {
    }

    /** The first n characters of text, or all of it when shorter. */
    public static String j0(String text, int n) {
        return text.substring(0, Math.min(n, text.length()));
    }

    /** text split at every occurrence of any delimiter, empty parts kept. */
    public static List<String> g0(String text, String[] delimiters) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        int pos = 0;
        while (pos < text.length()) {
            String found = null;
            for (String d : delimiters) {
                if (!d.isEmpty() && text.startsWith(d, pos)) {
                    found = d;
                    break;
                }
            }
            if (found == null) {
                pos++;
            } else {
                parts.add(text.substring(start, pos));
                pos += found.length();
                start = pos;
            }
        }
        parts.add(text.substring(start));
        return parts;
    }
}
