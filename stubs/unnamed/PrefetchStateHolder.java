/*
 * Stand-in (see Composer): the prefetch state of a lazy layout (the stand-in prefetches nothing).
 */
package unnamed;

public class PrefetchStateHolder {
}
