// Stand-in for the library's future utilities, delegating to Guava's.
package futures;

import java.util.concurrent.Executor;

public final class Futures {
    private Futures() {
    }

    /** Tells callback, on executor, the future's result or the cause of its failure. */
    public static void addCallback(concurrent.ListenableFuture future, FutureCallback callback, Executor executor) {
        com.google.common.util.concurrent.Futures.addCallback(future, new com.google.common.util.concurrent.FutureCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        }, executor);
    }

    /** A future that completes with future but whose cancellation leaves future alone. */
    public static concurrent.ListenableFuture nonCancellationPropagating(concurrent.ListenableFuture future) {
        concurrent.ListenableFuture view = new concurrent.ListenableFuture();
        view.setFuture(com.google.common.util.concurrent.Futures.nonCancellationPropagating(future));
        return view;
    }
}
