// Stand-in for the holder of an ImageWriter and its ready flag.
package a2;

import android.media.ImageWriter;

import java.util.concurrent.atomic.AtomicBoolean;

public class ImageWriterHolder {
    /** True while the writer may be used; cleared before it closes. */
    public final AtomicBoolean ready = new AtomicBoolean(true);
    public final ImageWriter writer;

    public ImageWriterHolder(ImageWriter writer) {
        this.writer = writer;
    }
}
