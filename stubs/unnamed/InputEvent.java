/*
 * Stand-in (see Composer): an input event delivered to a node.
 */
package unnamed;

public interface InputEvent {
}
