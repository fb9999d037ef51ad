// Stand-in for a stream holder: its group's use cases and the use cases still pending on it.
package c0;

import java.util.ArrayList;
import java.util.HashSet;

public class StreamHolder {
    public final Group group = new Group();
    public final HashSet<Object> pending = new HashSet<>();

    public static final class Group {
        public final ArrayList<Object> useCases = new ArrayList<>();
    }
}
