// Stand-in for the queue of surface requests waiting for a surface.
package w;

import java.util.ArrayDeque;

public class SurfaceQueue extends ArrayDeque<StreamConfigHolder> {
}
