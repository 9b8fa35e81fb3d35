/*
 * What a cached plugin hash was computed from: the global and the plugin's revision counters, the
 * plugin id, the hash of its source and its canonical variables text.
 */
package unnamed;

import java.util.Objects;

public final class HashKey {
    public final long revision;
    public final long accountRevision;
    public final String id;
    public final String sourceHash;
    public final String variables;

    public HashKey(long revision, long accountRevision, String id, String sourceHash, String variables) {
        this.revision = revision;
        this.accountRevision = accountRevision;
        this.id = id;
        this.sourceHash = sourceHash;
        this.variables = variables;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof HashKey)) {
            return false;
        }
        HashKey key = (HashKey) other;
        return key.revision == revision && key.accountRevision == accountRevision && key.id.equals(id)
                && key.sourceHash.equals(sourceHash) && key.variables.equals(variables);
    }

    @Override
    public int hashCode() {
        return Objects.hash(revision, accountRevision, id, sourceHash, variables);
    }
}
