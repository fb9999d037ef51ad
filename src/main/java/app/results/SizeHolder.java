/*
 * Holds a single android.util.Size fixed at construction and never changed afterwards.
 */
package app.results;

import android.util.Size;

public final class SizeHolder {

    public final Size size;

    public SizeHolder(Size size) {
        this.size = size;
    }
}
