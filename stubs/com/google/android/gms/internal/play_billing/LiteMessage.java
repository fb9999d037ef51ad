// Stand-in for the protobuf-lite message base under Play Billing's log messages: copyable, prints its fields.
package com.google.android.gms.internal.play_billing;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class LiteMessage implements Cloneable {

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(getClass().getSimpleName()).append('{');
        try {
            for (Field field : getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    text.append(text.charAt(text.length() - 1) == '{' ? "" : ", ")
                            .append(field.getName()).append('=').append(field.get(this));
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        return text.append('}').toString();
    }

    /**
     * Builds on message k. A message handed out by a() never changes: b() copies k before the
     * first change after the builder was made or a() was called.
     */
    public static class Builder {
        public LiteMessage k;
        private boolean built = true;

        Builder(LiteMessage k) {
            this.k = k;
        }

        public void b() {
            if (built) {
                try {
                    k = (LiteMessage) k.clone();
                } catch (CloneNotSupportedException e) {
                    throw new AssertionError(e);
                }
                built = false;
            }
        }

        public LiteMessage a() {
            built = true;
            return k;
        }
    }
}
