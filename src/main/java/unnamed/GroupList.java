/*
 * The texts of a match's groups as the markdown readers cast them (MatchGroupList is the one kind).
 */
package unnamed;

import java.util.List;

public interface GroupList extends List<String> {
}
