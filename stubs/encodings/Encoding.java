// Stand-in for the data-transport payload encoding: equal by name.
package encodings;

public final class Encoding {
    private final String name;

    /**
     * Accepts a null name, unlike the library's Encoding.of, which throws.
     */
    public Encoding(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Encoding && name.equals(((Encoding) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
