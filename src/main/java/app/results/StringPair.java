/*
 * Holds two strings and compares them by value: two pairs are equal when both fields match, and
 * the hash combines both fields in order.
 */
package app.results;

import java.util.Objects;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String mimeType, String link) {
        this.first = mimeType;
        this.second = link;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof StringPair) {
            StringPair stringPair = (StringPair) other;
            return Objects.equals(stringPair.first, this.first) && Objects.equals(stringPair.second, this.second);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        Object[] array = {this.first, this.second};
        for (int index = 0; index < 2; index++) {
            Object value = array[index];
            // This uses the same formula as Arrays.hashCode over the two fields; for example, "a"
            // and "b" give 31*(31*1+97)+98 = 4066, and a null field counts as 0.
            hash = (hash * 31) + (value == null ? 0 : value.hashCode());
        }
        return hash;
    }
}
