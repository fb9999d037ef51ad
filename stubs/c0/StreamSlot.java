// Stand-in for one slot of a stream group.
package c0;

public class StreamSlot extends StreamHolder {
}
