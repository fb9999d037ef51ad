// Stand-in for the Clearcut log destination: its backend name and the encodings it accepts.
package destinations;

import encodings.Encoding;

import java.util.Set;

public final class CctDestination {
    public static final CctDestination INSTANCE = new CctDestination();

    public final String name = "cct";
    public final Set<Encoding> encodings = Set.of(new Encoding("proto"), new Encoding("json"));
}
