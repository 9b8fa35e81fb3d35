/*
 * The search page's state: the query, whether a search runs, the message shown, the songs and the
 * other items found, whether more pages follow, the search type ("music" first) and the sources it
 * is narrowed to. copy takes a mask whose set bits keep the state's own value (bit 0 the query ...
 * bit 7 the sources), as the compiled callers pass it.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class LibraryUiState {
    public final String query;
    public final boolean searching;
    public final String message;
    public final List<Song> songs;
    public final List items;
    public final boolean hasMore;
    public final String searchType;
    public final Set<String> selectedSources;

    public LibraryUiState(String query, boolean searching, String message, List<Song> songs, List items,
                          boolean hasMore, String searchType, Set<String> selectedSources) {
        this.query = query;
        this.searching = searching;
        this.message = message;
        this.songs = songs;
        this.items = items;
        this.hasMore = hasMore;
        this.searchType = searchType;
        this.selectedSources = selectedSources;
    }

    @SuppressWarnings("unchecked")
    public static LibraryUiState copy(LibraryUiState state, String query, boolean searching, String message, List songs,
                                      List items, boolean hasMore, String searchType, Set selectedSources, int mask) {
        return new LibraryUiState(
                (mask & 1) != 0 ? state.query : query,
                (mask & 2) != 0 ? state.searching : searching,
                (mask & 4) != 0 ? state.message : message,
                (mask & 8) != 0 ? state.songs : songs,
                (mask & 16) != 0 ? state.items : items,
                (mask & 32) != 0 ? state.hasMore : hasMore,
                (mask & 64) != 0 ? state.searchType : searchType,
                (mask & 128) != 0 ? state.selectedSources : selectedSources);
    }
}
