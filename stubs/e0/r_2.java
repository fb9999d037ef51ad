// Stand-in for a renamed Kotlin stdlib helper: writes text to a stream.
package e0;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public final class r_2 {
    private r_2() {
    }

    public static void H(OutputStream out, String text, Charset charset) throws IOException {
        out.write(text.getBytes(charset));
    }
}
