/*
 * Stand-in for a supplier: get gives the value (a factory, a source) when it is asked for.
 */
package unnamed;

public interface ValueSupplier {
    Object get();
}
