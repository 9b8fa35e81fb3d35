/*
 * Stand-in for the media session's builder of a session command set: each command code added
 * becomes a PlaybackEvent in commands (kind 0 is the builder of player command codes).
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

public final class CommandSetBuilder {
    public final int kind;
    public final HashSet<PlaybackEvent> commands = new HashSet<>();

    public CommandSetBuilder(int kind) {
        this.kind = kind;
    }

    public CommandSetBuilder addAll(List<Integer> codes) {
        for (Integer code : codes) {
            commands.add(new PlaybackEvent(code));
        }
        return this;
    }
}
