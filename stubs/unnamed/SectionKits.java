/*
 * Part of the UI toolkit stand-in (see Composer), and two Kotlin standard-library helpers, under
 * the names the playlist sheet's and the search results' sections (SectionRenderLambda) call:
 * the focus requester of a node, a row child's weight, a playlist bar's button's requester, the focus handler, the scrolling of a
 * column, the layout node's factory, and a list cut into chunks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class FocusRequests {
    private FocusRequests() {
    }

    static Modifier attach(Modifier modifier, Callback3 requester) {
        return Elements.focusRequester(modifier, requester);
    }
}

final class RowWeights {
    private RowWeights() {
    }

    static ModifierChain weight(float weight) {
        return RowScopes.weight(weight);
    }
}

final class ModifierExtensions {
    private ModifierExtensions() {
    }

    /** The node's focus-changed handler (the name these callers give it, as ConfigSaver.clickable). */
    static Modifier clickable(Modifier modifier, ComposableFunction onFocus) {
        return Elements.onFocusChanged(modifier, onFocus);
    }

    /** The node's focus requester (a playlist bar's account settings button). */
    static Modifier withNavigator(Modifier modifier, Callback3 requester) {
        return Elements.focusRequester(modifier, requester);
    }

    /** A column scrolled by state. */
    static Modifier scrollable(Modifier modifier, ItemState state, boolean enabled) {
        return Modifier2Utils.verticalScroll(modifier, state, enabled);
    }

    /** A scroll state remembered at this place. */
    static ItemState rememberPlaylistState(Composer composer) {
        return Modifier2Utils.rememberScrollState(composer);
    }
}

final class NodeFactoryHolder {
    private NodeFactoryHolder() {
    }

    static final NodeFactory INSTANCE = NodeFactory.INSTANCE;
}

final class ListChunks {
    private ListChunks() {
    }

    /** The list cut into lists of size items, the last one shorter (kotlin's chunked). */
    static ArrayList chunked(List list, int size) {
        return new ArrayList(kotlin.collections.CollectionsKt.chunked(list, size));
    }
}
