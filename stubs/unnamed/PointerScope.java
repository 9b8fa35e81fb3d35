/*
 * Stand-in for the UI toolkit's pointer input scope (see Composer): what a pointer handler runs in.
 * No pointer reaches the TV stand-in, so no handler is run in one.
 */
package unnamed;

public interface PointerScope {
}
