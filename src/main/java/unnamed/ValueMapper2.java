/*
 * Single-method mapping from any value to a FutureList result.
 */
package unnamed;

public interface ValueMapper2 {
   FutureList apply(Object value);
}
