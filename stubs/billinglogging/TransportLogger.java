// Stand-in for Play Billing's transport logger: sends entries through its transport unless disabled.
package billinglogging;

import holders.Tuple;
import transportruntime.TransportContext;
import transportruntime.TransportRuntime;

public final class TransportLogger {
    /** (TransportContext, Encoding, ValueConverter, TransportRuntime); unset when disabled. */
    public Tuple transport;
    public boolean disabled;

    public void log(Object entry) {
        if (disabled) {
            return;
        }
        ((TransportRuntime) transport.fourth).send((TransportContext) transport.first, entry);
    }
}
