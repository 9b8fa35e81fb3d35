/*
 * Stand-in for the media engine's group of a player's tracks (TrackGroupCollection holds them):
 * its track group (b, whose c is the tracks' type) and whether the player selected it (a()).
 */
package unnamed;

public final class aj4 {
    public static final class Group {
        public final int c;

        public Group(int type) {
            this.c = type;
        }
    }

    public final Group b;
    private final boolean selected;

    public aj4(int type, boolean selected) {
        this.b = new Group(type);
        this.selected = selected;
    }

    public boolean a() {
        return selected;
    }
}
