// Stand-in for a renamed Kotlin lambda: turns a byte into two lower-case hex digits.
package s0;

import java.util.function.Function;

public final class h_2 implements Function<Object, CharSequence> {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence apply(Object b) {
        return String.format("%02x", ((Byte) b) & 0xff);
    }
}
