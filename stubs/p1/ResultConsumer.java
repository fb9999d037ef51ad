// Stand-in for a one-argument consumer of results.
package p1;

public interface ResultConsumer {
    void accept(Object value);
}
