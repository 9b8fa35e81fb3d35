/*
 * A record of one background work item: its id, what it was made from and its set of tags.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.UUID;

public abstract class SetRecord {
    public final UUID id;
    public final SetSource source;
    public final LinkedHashSet tags;

    public SetRecord(UUID id, SetSource source, LinkedHashSet tags) {
        this.id = id;
        this.source = source;
        this.tags = tags;
    }
}
