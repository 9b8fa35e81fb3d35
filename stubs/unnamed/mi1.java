/*
 * Stand-in (see Composer): the inspector information base of a modifier (not inspected here).
 */
package unnamed;

public class mi1 {
}
