/*
 * Where a loaded image came from: the memory cache, memory (bytes or a bitmap it was given), the
 * disk cache or the network.
 */
package unnamed;

public enum CacheStrategy {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK
}
