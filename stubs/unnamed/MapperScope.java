/*
 * Stand-in (see Composer): the scope a value mapper maps in.
 */
package unnamed;

public interface MapperScope {
}
