// Stand-in for a renamed Kotlin stdlib constant: the UTF-8 charset.
package x6;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class a_2 {
    public static final Charset a = StandardCharsets.UTF_8;

    private a_2() {
    }
}
