/*
 * Stand-in for a role interface of outside code that two left-out files name Renderer: the
 * applier an operation of the composer's change list executes against (PaddingModifier's execute
 * takes it), and one of the seven role interfaces a media-engine holder implements
 * (DispatchHolder). Neither calls a member on it, and no line ties any of DispatchHolder's
 * methods to this role, so it has none.
 */
package unnamed;

public interface Renderer {
}
