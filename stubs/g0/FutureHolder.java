// Stand-in for a camera future whose get gives its result or throws its failure.
package g0;

import java.util.concurrent.CompletableFuture;

public class FutureHolder extends CompletableFuture<Object> {
}
