// Stand-in for the capture result cache: results, keys, frames and sizes guarded by lock, with a count.
package u;

import java.util.ArrayList;
import java.util.HashMap;

public class CaptureResultCache {
    public final Object lock = new Object();
    public final HashMap<Object, Object> results = new HashMap<>();
    public final ArrayList<Object> keys = new ArrayList<>();
    public final ArrayList<Object> frames = new ArrayList<>();
    public final ArrayList<Object> sizes = new ArrayList<>();
    public int count;
}
