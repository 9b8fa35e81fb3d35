/*
 * Part of the UI toolkit stand-in (see Composer): a state a screen edits (the rename card's name,
 * status and saving flag); the stand-in's one state class (StateHolder) is one.
 */
package unnamed;

public interface EditableState<T> extends MutableState<T> {
}
