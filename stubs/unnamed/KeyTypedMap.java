/*
 * Stand-in (see PersistentMap): the builder of the composition-local map.
 */
package unnamed;

public final class KeyTypedMap extends MapBuilder {
    public KeyTypedMap(PersistentMap source) {
        super(source);
    }
}
