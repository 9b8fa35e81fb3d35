/*
 * Stand-in for the UI toolkit's read-only state under its short name: getValue reads the current
 * value. The toolkit's mutable state (jf2) is one, so a jf2 stands wherever a UntypedState is read.
 */
package unnamed;

public interface UntypedState {
    Object getValue();
}
