/*
 * Captures every input of the search screen's composable body. When invoked with a
 * ConstraintsScope, a Composer and an Integer, it forwards the thirty-two captured values plus
 * those three to SearchRendering.render and returns Unit. It keeps no state beyond the final
 * captured references, so every invocation renders from the same inputs and new inputs require a
 * new instance.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SearchRenderer implements ComposableBodyFunction {
    public final AudioItem config;
    public final LibraryData repository;
    public final String query;
    public final String region;
    public final List includedTypes;
    public final List excludedTypes;
    public final String sortKey;
    public final Set enabledSources;
    public final boolean showArtists;
    public final boolean showAlbums;
    public final boolean showTracks;
    public final Config quickAction;
    public final Helper theme;
    public final boolean isCompact;
    public final Map extras;
    public final List history;
    public final PluginManager gate;
    public final Map labels;
    public final String title;
    public final List tags;
    public final boolean isExpanded;
    public final boolean allowEdit;
    public final boolean allowDelete;
    public final SearchPageActions actions;
    public final List slots;
    public final PrismColors colorScheme;
    public final String footer;
    public final Set pinned;
    public final MusicSearchViewModel favourites;
    public final CoroutineScope menu;
    public final Callback3 actionHandler;
    public final boolean isReady;

    /**
     * Parameter order is the same as the order in which invoke passes the values to render, so a
     * new field must be added at matching positions in the constructor, the field list and the
     * call.
     */
    public SearchRenderer(AudioItem config, LibraryData repository, String query, String region, List includedTypes, List excludedTypes, String sortKey, Set enabledSources, boolean showArtists, boolean showAlbums, boolean showTracks, Config quickAction, Helper theme, boolean isCompact, Map extras, List history, PluginManager gate, Map labels, String title, List tags, boolean isExpanded, boolean allowEdit, boolean allowDelete, SearchPageActions actions, List slots, PrismColors colorScheme, String footer, Set pinned, MusicSearchViewModel favourites, CoroutineScope menu, Callback3 actionHandler, boolean isReady) {
        this.config = config;
        this.repository = repository;
        this.query = query;
        this.region = region;
        this.includedTypes = includedTypes;
        this.excludedTypes = excludedTypes;
        this.sortKey = sortKey;
        this.enabledSources = enabledSources;
        this.showArtists = showArtists;
        this.showAlbums = showAlbums;
        this.showTracks = showTracks;
        this.quickAction = quickAction;
        this.theme = theme;
        this.isCompact = isCompact;
        this.extras = extras;
        this.history = history;
        this.gate = gate;
        this.labels = labels;
        this.title = title;
        this.tags = tags;
        this.isExpanded = isExpanded;
        this.allowEdit = allowEdit;
        this.allowDelete = allowDelete;
        this.actions = actions;
        this.slots = slots;
        this.colorScheme = colorScheme;
        this.footer = footer;
        this.pinned = pinned;
        this.favourites = favourites;
        this.menu = menu;
        this.actionHandler = actionHandler;
        this.isReady = isReady;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ConstraintsScope constraintsScope = (ConstraintsScope) obj;
        int intValue = ((Integer) obj3).intValue();
        // render takes its arguments by position, and several neighbours share a type: query,
        // region and sortKey are Strings, and showArtists, showAlbums, showTracks, allowEdit and
        // allowDelete are booleans. Swapping two of them would still compile but pass the wrong
        // values.
        SearchRendering.render(this.config, this.repository, this.query, this.region, this.includedTypes, this.excludedTypes, this.sortKey, this.enabledSources, this.showArtists, this.showAlbums, this.showTracks, this.quickAction, this.theme, this.isCompact, this.extras, this.history, this.gate, this.labels, this.title, this.tags, this.isExpanded, this.allowEdit, this.allowDelete, this.actions, this.slots, this.colorScheme, this.footer, this.pinned, this.favourites, this.menu, this.actionHandler, this.isReady, constraintsScope, (Composer) obj2, intValue);
        return Unit.INSTANCE;
    }
}
