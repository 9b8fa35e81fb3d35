/*
 * The pieces a song row of a list (ItemRowContent) is built from: the list's item (a song), the
 * row's focus properties (the first row's up move goes to the requester above the list) and its
 * click (the row's item handed to the select callback).
 */
package unnamed;

import kotlin.Unit;

/** One item of a song list: the song a row shows. */
final class SongItem {
    public final Song song;

    SongItem(Song song) {
        this.song = song;
    }
}

/** A row's focus properties by its index in the whole list (kind 2: the first row's up move). */
final class IndexedClick implements ValueCallback {
    private final int index;
    private final Callback3 requester;
    private final int kind;

    IndexedClick(int index, Callback3 requester, int kind) {
        this.index = index;
        this.requester = requester;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        FocusOptions options = (FocusOptions) obj;
        if (kind == 2 && index == 0) {
            options.setUp(requester);
        }
        return Unit.INSTANCE;
    }
}

/**
 * A row's click: kind 6 hands the row's item to the select callback. Kinds 0 and 1 are an action
 * sheet's close box (PromptFieldContent), its click and its long click: they hand no item (null),
 * which closes the sheet.
 */
final class SelectAction implements u11 {
    private final ValueCallback onSelect;
    private final int kind;
    private final Object item;

    SelectAction(ValueCallback onSelect, int kind, Object item) {
        this.onSelect = onSelect;
        this.kind = kind;
        this.item = item;
    }

    SelectAction(int kind, ValueCallback onSelect) {
        this(onSelect, kind, null);
    }

    @Override
    public Object a() {
        return onSelect.invoke(item);
    }
}
