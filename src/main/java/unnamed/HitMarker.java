/*
 * Marks a value that a lookup found (Hit), as opposed to a miss.
 */
package unnamed;

public interface HitMarker {
}
