/*
 * Stand-in (see Composer): the alignment of a row or column child across the main axis.
 */
package unnamed;

public interface CrossAxisAlignment {
}
