/*
 * Stand-in for the UI toolkit's window-visibility gate, read from a composition local: tells whether
 * the window that hosts the composition is visible (LazyTextStyleHolder keeps it in a state).
 */
package unnamed;

public interface Gate {
    boolean isVisible();
}
