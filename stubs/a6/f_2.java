/*
 * Stand-in for the licence key source that Licenca's lazy rsaKeys holder runs. No key is made or
 * embedded here: it yields null, so Licenca.verifySignature returns false and every stored licence
 * is refused, while the trial rules stay in force.
 */
package a6;

import java.util.function.Supplier;

public final class f_2 implements Supplier<Object> {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
