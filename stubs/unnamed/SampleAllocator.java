/*
 * Stand-in for the media engine's allocator: the memory a media period buffers its samples in.
 * The player stand-in buffers no samples.
 */
package unnamed;

public final class SampleAllocator {
}
