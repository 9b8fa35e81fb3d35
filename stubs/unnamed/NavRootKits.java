/*
 * Part of the UI toolkit stand-in (see Composer): the names that a detail page's plugin card list
 * and its seek drag (UpdateListLambda kinds 1, 2) reach — the pointer scope's packed size, the
 * list's focus group, the layout size table and the pending press of a seek bar. The stand-in
 * lays nothing out and gets no pointer, so no drag body runs in it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** A pointer scope with its node's packed size (width in the high half, height in the low). */
abstract class SizedNode implements Repository {
    public long size;
}

/** The press a seek bar is waiting on (a drag is ignored while one is pending). */
interface PendingOperation {
}

/** The build's layout constants: the size table the drag body reads (the stand-in sizes nothing). */
final class BuildConfig {
    static final List MAX_SIZE_DP = Collections.emptyList();

    private BuildConfig() {
    }
}
