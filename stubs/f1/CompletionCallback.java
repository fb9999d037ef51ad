// Stand-in for a future's completer: keeps the outcome it is given.
package f1;

public class CompletionCallback {
    public boolean done;
    public Object value;
    public Throwable failure;

    public void onSuccess(Object value) {
        done = true;
        this.value = value;
    }

    public void onFailure(Throwable failure) {
        done = true;
        this.failure = failure;
    }
}
