/*
 * Stand-in marker of the media engine for an object that describes itself.
 */
package unnamed;

public interface Described {
}
