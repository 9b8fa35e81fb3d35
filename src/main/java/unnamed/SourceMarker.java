/*
 * Marks the classes that describe where an item came from (MarkerBase and its subclasses).
 */
package unnamed;

public interface SourceMarker {
}
