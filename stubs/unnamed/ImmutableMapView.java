/*
 * Stand-in for the immutable-collections library's persistent map interface (see PersistentMap2).
 */
package unnamed;

public interface ImmutableMapView extends java.util.Map<Object, Object> {
    MapBuilder builder();
}
