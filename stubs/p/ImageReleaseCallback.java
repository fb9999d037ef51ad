// Stand-in for the image writer's release callback.
package p;

import android.media.ImageWriter;

public interface ImageReleaseCallback {
    void onImageReleased(ImageWriter writer);
}
