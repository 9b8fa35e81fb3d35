/*
 * A plugin's cache tag: the base hash (plugin, source, variables and revisions), the two
 * generations it was made under, and the tag itself, which also covers the generations.
 */
package unnamed;

public final class HashEntry {
    public final String baseHash;
    public final long generation;
    public final long accountGeneration;
    public final String hash;

    public HashEntry(String baseHash, long generation, long accountGeneration, String hash) {
        this.baseHash = baseHash;
        this.generation = generation;
        this.accountGeneration = accountGeneration;
        this.hash = hash;
    }
}
