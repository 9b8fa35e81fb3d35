/*
 * The image loader's switches: primaryEnabled keys disk entries of local files by their
 * modification time too, secondaryEnabled watches the network (MemoryTrimCallbacks builds its
 * monitor only then), respectCacheHeaders lets a server's cache headers decide what the disk cache
 * keeps, parallelism caps concurrent bitmap decodes, policy is the orientation policy.
 */
package unnamed;

public final class LoaderOptions {
    public final boolean primaryEnabled;
    public final boolean secondaryEnabled;
    public final boolean respectCacheHeaders;
    public final int parallelism;
    public final LoaderPolicy policy;

    public LoaderOptions(boolean primaryEnabled, boolean secondaryEnabled, boolean respectCacheHeaders,
                         int parallelism, LoaderPolicy policy) {
        this.primaryEnabled = primaryEnabled;
        this.secondaryEnabled = secondaryEnabled;
        this.respectCacheHeaders = respectCacheHeaders;
        this.parallelism = parallelism;
        this.policy = policy;
    }

    /** The options a new builder starts from. */
    public LoaderOptions() {
        this(true, true, true, 4, LoaderPolicy.RESPECT_PERFORMANCE);
    }
}
