/*
 * The texts of a match's groups, group 0 (the whole match) first; a group that took no part in
 * the match reads as "".
 */
package unnamed;

import java.util.AbstractList;

public final class MatchGroupList extends AbstractList<String> implements GroupList {
    public final MatchResultImpl match;

    public MatchGroupList(MatchResultImpl match) {
        this.match = match;
    }

    @Override
    public int size() {
        return match.matchResult.groupCount() + 1;
    }

    @Override
    public String get(int index) {
        String group = match.matchResult.group(index);
        return group != null ? group : "";
    }
}
