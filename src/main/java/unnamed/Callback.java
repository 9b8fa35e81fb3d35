/*
 * A no-argument callback (a click, a fallback that gives a value): invoke runs it and gives its
 * result. The remembered lambdas the toolbars and styles hand on are of this type.
 */
package unnamed;

public interface Callback extends Action {
}
