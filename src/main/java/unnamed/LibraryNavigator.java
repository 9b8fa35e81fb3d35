/*
 * Where the library screen is: the page that is open (a path such as "playlist:<id>", empty for
 * the library's root), whether it was opened from within the library (then BACK steps back
 * inside the library), and the playlist selected last, which is selected again when the library
 * is entered anew. MainActivity.getVolumeSource() holds the one instance.
 */
package unnamed;

public final class LibraryNavigator {
    /** One place in the library. */
    public static final class Page {
        public final String path;
        public final boolean active;
        public final String selectedId;

        public Page(String path, boolean active, String selectedId) {
            this.path = path;
            this.active = active;
            this.selectedId = selectedId;
        }

        public String getKind() {
            return path;
        }
    }

    /** The observable place: holder.state holds a Page. */
    public static final class Holder {
        public final MutableState state = new StateHolder(new Page("", false, null));
    }

    public final Holder holder = new Holder();

    /** The holder under NavigationSyncRoutine's name: its state's Page has the path as kind. */
    public final Holder controller = holder;

    public Page page() {
        return (Page) this.holder.state.getValue();
    }

    /** Opens the page; a playlist page is remembered as the selection. */
    public void navigate(String path, boolean active) {
        String id = path.startsWith("playlist:") ? path.substring("playlist:".length()) : page().selectedId;
        this.holder.state.setValue(new Page(path, active, id));
    }

    /** Opens the playlist selected before. */
    public void select(String id) {
        navigate("playlist:" + id, page().active);
    }

    /** Back to the library's root, with nothing selected. */
    public void reset() {
        this.holder.state.setValue(new Page("", false, null));
    }
}
