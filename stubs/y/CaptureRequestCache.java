// Stand-in for the cache of camera ids seen in capture requests.
package y;

import java.util.ArrayList;

public class CaptureRequestCache {
    public final ArrayList<String> entries = new ArrayList<>();
}
