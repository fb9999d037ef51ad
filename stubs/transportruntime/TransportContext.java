// Stand-in for the data-transport context: names the backend entries go to.
package transportruntime;

public final class TransportContext {
    final String backendName;

    TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
