/*
 * Stand-in for the media engine's player interface under the names the session code gives it:
 * the commands the player offers (getCommands, isItemEnabled), its listeners (attachListener,
 * detachListener), and the four skip calls: onEnter seeks to the next item or position, onSave to
 * the next item, onExit to the previous item or the start, onPause to the previous item.
 * Command numbers follow the engine: 1 play/pause, 2 prepare, 3 stop, 4 seek to default position,
 * 5 seek in the current item, 6 previous item, 7 previous, 8 next item, 9 next, 10 seek to item,
 * 13 speed, 15 repeat, 16-18 current item, timeline and metadata, 20 change items, 24 volume.
 */
package unnamed;

public interface OwnerNode extends Player {
    CommandSet getCommands();

    default boolean isItemEnabled(int command) {
        return getCommands().contains(command);
    }

    void attachListener(Observer observer);

    void detachListener(Observer observer);

    default void onEnter() { seekToNext(); }

    default void onSave() {
        if (getCurrentIndex() + 1 < getItemCount()) seekTo(getCurrentIndex() + 1, 0L);
    }

    default void onExit() { seekToPrevious(); }

    default void onPause() {
        if (getCurrentIndex() > 0) seekTo(getCurrentIndex() - 1, 0L);
    }
}
