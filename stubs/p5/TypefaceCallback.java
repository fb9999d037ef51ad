// Stand-in for the font request callback told of a retrieved typeface.
package p5;

import android.graphics.Typeface;

public interface TypefaceCallback {
    void onTypefaceRetrieved(Typeface typeface);
}
