// Stand-in for the library's method-call callback: keeps, in order, every result and failure it is told.
package calls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MethodCall implements com.google.common.util.concurrent.FutureCallback<Object> {
    public final List<Object> received = Collections.synchronizedList(new ArrayList<>());

    /** target, argument, kind and flag name the call; only what it is told is kept. */
    public MethodCall(Object target, Object argument, int kind, boolean flag) {
    }

    @Override
    public void onSuccess(Object result) {
        received.add(result);
    }

    @Override
    public void onFailure(Throwable throwable) {
        received.add(throwable);
    }
}
