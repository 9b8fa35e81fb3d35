/*
 * Where a deferred focus move (DeferredCheck) reports that the key it was made for is no longer the
 * current one: it hands on the current key, and true. The screen that builds the check gives it
 * (the build's Collector, a focus setup block, is another thing).
 */
package unnamed;

public interface KeyReporter {
    void report(String key, boolean changed);
}
