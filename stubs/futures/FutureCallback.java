// Stand-in for the library's future callback: told a future's result or its failure.
package futures;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
