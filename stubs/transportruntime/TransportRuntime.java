// Stand-in for the data-transport runtime (the remote log endpoint): writes each entry it is sent to the Android log.
package transportruntime;

import android.content.Context;
import android.util.Log;

import holders.Tuple;

public final class TransportRuntime {
    private static TransportRuntime instance;

    final Context context;

    private TransportRuntime(Context context) {
        this.context = context;
    }

    /** Sets up the single runtime on first call; a null context fails. */
    public static void initialize(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (TransportRuntime.class) {
            if (instance == null) {
                instance = new TransportRuntime(appContext);
            }
        }
    }

    public static synchronized TransportRuntime getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    /** Gives (supported encodings, transport context, this runtime) for the destination. */
    public Tuple newFactory(destinations.CctDestination destination) {
        return new Tuple(destination.encodings, new TransportContext(destination.name), this);
    }

    /** Delivers one entry: it is written under the tag "TransportRuntime". */
    public void send(TransportContext transportContext, Object entry) {
        Log.i("TransportRuntime", transportContext.backendName + ": " + entry);
    }
}
