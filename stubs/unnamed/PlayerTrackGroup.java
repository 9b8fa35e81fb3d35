/*
 * Stand-in for the media engine's group of a player's tracks (TrackGroupCollection holds them):
 * its track group (b, also named group: its type c, also type, 1 for audio, and the tracks'
 * formats), how many tracks it has, which of them the player selected, and whether it selected
 * the group (a(), isSelected()).
 */
package unnamed;

public final class PlayerTrackGroup {
    public static final class Group {
        public final int c;
        public final int type;
        public final Format[] formats;

        public Group(int type, Format... formats) {
            this.c = type;
            this.type = type;
            this.formats = formats;
        }
    }

    public final Group b;
    public final Group group;
    public final int length;
    public final boolean[] selected;

    /** A group of one track of that type whose track is selected. */
    public PlayerTrackGroup(int type, Format format) {
        this.b = new Group(type, format);
        this.group = b;
        this.length = 1;
        this.selected = new boolean[]{true};
    }

    public boolean a() {
        for (boolean s : selected) if (s) return true;
        return false;
    }

    public boolean isSelected() {
        return a();
    }
}
