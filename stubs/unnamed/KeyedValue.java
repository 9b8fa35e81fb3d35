/*
 * Stand-in for the media library's sender-key interface: what a wrapper of a sender's pid,
 * package and uid key (KeyWrapper over CacheKey) is seen as.
 */
package unnamed;

public interface KeyedValue {
}
