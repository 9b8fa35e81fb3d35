/*
 * The play mode, kept as the "mode" setting by its key: in order (the order the settings list and
 * the mode keys step through, and the player's mode icons follow) play the list once, repeat the
 * list, repeat one song, shuffle. label is the name the settings and the player show.
 */
package unnamed;

public enum EntryRecord {
    LIST("list", "顺序播放"),
    REPEAT("repeat", "列表循环"),
    REPEAT_ONE("repeatOne", "单曲循环"),
    SHUFFLE("shuffle", "随机播放");

    public final String key;
    public final String label;
    /** The key under the name the mode step (MainActivityAction2 kind 9) stores. */
    public final String value;
    /** The key under the name MediaUtils.findEntryByName matches. */
    public final String name;

    /** The modes in order (the enum's entries list). */
    public static final EntryList VALUES = new EntryList(values());
    public static final EntryList entries = VALUES;
    public static final EntryList ENTRIES = VALUES;

    EntryRecord(String key, String label) {
        this.key = key;
        this.label = label;
        this.value = key;
        this.name = key;
    }
}
