/*
 * Stand-in for the UI toolkit's read-only state, untyped: getValue reads the current
 * value. The toolkit's mutable state (jf2) is one, so a jf2 stands wherever an UntypedState is read.
 */
package unnamed;

public interface UntypedState {
    Object getValue();
}
