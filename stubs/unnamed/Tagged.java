/*
 * Stand-in marker of the media engine for an object that carries a tag.
 */
package unnamed;

public interface Tagged {
}
