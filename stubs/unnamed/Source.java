/*
 * Stand-in for the UI toolkit runtime's operation source: what OpChainException keeps as the
 * source and the target of a failed operation. OpChainException only stores the two and reads
 * nothing from them, so the stand-in has no members.
 */
package unnamed;

public class Source {
}
