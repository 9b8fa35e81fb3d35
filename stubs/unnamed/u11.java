/*
 * Stand-in for the toolkit's function of no arguments under its short name: a runs it and
 * returns its result.
 */
package unnamed;

public interface u11 {
    Object a();
}
