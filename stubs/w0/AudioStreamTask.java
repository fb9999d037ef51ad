// Stand-in for an audio stream action chosen by kind (3 stops it); running it records the kind on the stream.
package w0;

public class AudioStreamTask implements Runnable {
    public final AudioStreamHolder holder;
    public final int kind;

    public AudioStreamTask(AudioStreamHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.ranKinds.add(kind);
    }
}
