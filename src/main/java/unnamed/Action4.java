/*
 * A click or step callback with no argument, the same kind as Action (an Action4 goes wherever an
 * Action is taken).
 */
package unnamed;

public interface Action4 extends Action {
}
