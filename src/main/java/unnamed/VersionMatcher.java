/*
 * A regular-expression match as the markdown readers of the update notes see it (MatchResultImpl
 * is the one kind): the texts of its groups, group 0 (the whole match) first.
 */
package unnamed;

import java.util.List;

public interface VersionMatcher {
    List groupValues();
}
