// Stand-in for the library's supplier interface.
package coreutil;

public interface Supplier {
    Object get();
}
