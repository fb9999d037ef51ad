// Stand-in for kotlin's array-backed string list.
package e6;

import java.util.ArrayList;
import java.util.Arrays;

public class StringArrayList extends ArrayList<String> {
    public StringArrayList(String[] values) {
        super(Arrays.asList(values));
    }
}
