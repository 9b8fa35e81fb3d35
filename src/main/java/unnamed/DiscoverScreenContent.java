/*
 * Builds the discover screen by appending keyed entries to a LazyScopeBuilder. The entries are
 * an optional recommendations block, then seed, artist and album sections each preceded by a title
 * entry, and finally a charts section. Each section is wrapped in a ComposableLambda2 with a fixed numeric id
 * and gets its own content object. That object receives the shared navigator, player, playback
 * state, artist and album state maps, scope and other holders taken by the constructor. The
 * sections are added in a fixed order, and the charts title is always present.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.prism.MainActivity;

public final class DiscoverScreenContent implements ComposableFunction {
   public final int albumLimit;
   public final ArrayList albumSlots;
   public final int artistLimit;
   public final List albums;
   public final ArrayList albumItems;
   public final List artistItems;
   public final ArrayList seedItems;
   public final PlayerController2 navigator;
   public final boolean showArtists;
   public final List seeds;
   public final PluginInfo featured;
   public final MutableState seedState;
   public final CoroutineScope scope;
   public final ItemContent artistFilter;
   public final Modifier recommendations;
   public final int seedLimit;
   public final ItemContent seedFilter;
   public final MainActivity activity;
   public final Map artistStates;
   public final Map albumStates;
   public final int chartSize;
   public final List seedList;
   public final List artistList;
   public final Callback3 playbackState;
   public final boolean hasCharts;
   public final MutableState chartState;
   public final LibraryState player;
   public final ArrayList chartSlots;
   public final List chartItems;
   public final PlayerUiState chartSource;
   public final int chartOffset;
   public final PluginInfo header;
   public final Action onChartClick;

   /**
    * Stores every dependency as given, with no copying or validation. The lists and maps are
    * therefore shared with the caller and with every section object built in b.
    */
   public DiscoverScreenContent(PluginInfo featured, List seeds, boolean showArtists, List albums, MainActivity activity, int chartSize, PlayerController2 navigator, LibraryState player, Callback3 playbackState, Map artistStates, Map albumStates, List seedList, List artistList, CoroutineScope scope, boolean hasCharts, ItemContent seedFilter, MutableState seedState, MutableState chartState, int seedLimit, ArrayList seedItems, Modifier recommendations, ItemContent artistFilter, int artistLimit, List artistItems, ArrayList albumItems, PlayerUiState chartSource, List chartItems, int albumLimit, ArrayList albumSlots, ArrayList chartSlots, int chartOffset, PluginInfo header, Action onChartClick) {
      super();
      this.featured = featured;
      this.seeds = seeds;
      this.showArtists = showArtists;
      this.albums = albums;
      this.activity = activity;
      this.chartSize = chartSize;
      this.navigator = navigator;
      this.player = player;
      this.playbackState = playbackState;
      this.artistStates = artistStates;
      this.albumStates = albumStates;
      this.seedList = seedList;
      this.artistList = artistList;
      this.scope = scope;
      this.hasCharts = hasCharts;
      this.seedFilter = seedFilter;
      this.seedState = seedState;
      this.chartState = chartState;
      this.seedLimit = seedLimit;
      this.seedItems = seedItems;
      this.recommendations = recommendations;
      this.artistFilter = artistFilter;
      this.artistLimit = artistLimit;
      this.artistItems = artistItems;
      this.albumItems = albumItems;
      this.chartSource = chartSource;
      this.chartItems = chartItems;
      this.albumLimit = albumLimit;
      this.albumSlots = albumSlots;
      this.chartSlots = chartSlots;
      this.chartOffset = chartOffset;
      this.header = header;
      this.onChartClick = onChartClick;
   }

   @Override
   public final Object invoke(Object value) {
      LazyScopeBuilder content = (LazyScopeBuilder)value;
      content.getClass();
      // The recommendations entry is added only when featured is non-null. featured is still
      // passed, possibly null, to the chart placeholder.
      if (this.featured != null) {
         ContentLambda recommendationsContent = new ContentLambda(this.navigator, this.featured, this.activity, this.player, this.playbackState, this.artistStates, this.albumStates, this.seedList, this.artistList, this.scope, this.hasCharts, this.seedFilter, this.seedState, this.chartState);
         LayoutUtils.addKeyedContent(content, "discover-recommendations", new ComposableLambda2(359339133, true, recommendationsContent), 2);
      }

      // The seed title and seed list are added together only for a non-empty seeds list, so the
      // title never appears without its section.
      if (!this.seeds.isEmpty()) {
         LayoutUtils.addKeyedContent(content, "discover-seeds-title", DiscoverTitles.a, 2);
         SeedsSectionContent seedsContent = new SeedsSectionContent(this.navigator, this.player, this.seedLimit, this.seeds, this.seedItems, this.artistStates, this.albumStates, this.artistList, this.playbackState, this.scope, this.hasCharts, this.recommendations, this.artistFilter, this.seedState, this.chartState);
         LayoutUtils.addKeyedContent(content, "discover-seeds", new ComposableLambda2(1256633259, true, seedsContent), 2);
      }

      // The artist section depends only on the showArtists flag, not on whether artistItems is
      // empty.
      if (this.showArtists) {
         LayoutUtils.addKeyedContent(content, "discover-artists-title", DiscoverTitles.b, 2);
         ArtistsSectionContent artistsContent = new ArtistsSectionContent(this.navigator, this.player, this.artistLimit, this.artistItems, this.albumItems, this.artistStates, this.albumStates, this.seeds, this.artistList, this.playbackState, this.scope, this.hasCharts, this.recommendations, this.chartSource, this.chartItems, this.activity, this.seedState, this.chartState);
         LayoutUtils.addKeyedContent(content, "discover-artists", new ComposableLambda2(-808446804, true, artistsContent), 2);
      }

      // Like seeds, the albums title and section are skipped when albums is empty.
      if (!this.albums.isEmpty()) {
         LayoutUtils.addKeyedContent(content, "discover-albums-title", DiscoverTitles.c, 2);
         TabContentLambda albumsContent = new TabContentLambda(this.navigator, this.player, this.albumLimit, this.albums, this.albumSlots, this.artistStates, this.albumStates, this.seeds, this.artistItems, this.artistList, this.playbackState, this.scope, this.hasCharts, this.recommendations, this.chartSource, this.chartItems, this.activity, this.seedState, this.chartState);
         LayoutUtils.addKeyedContent(content, "discover-albums", new ComposableLambda2(1421440429, true, albumsContent), 2);
      }

      // The charts title is added unconditionally, even when there are no charts.
      LayoutUtils.addKeyedContent(content, "discover-charts-title", DiscoverTitles.d, 2);
      // activity.T().g() is read here and again below. An empty result shows the single
      // placeholder entry keyed "chart-loading-or-empty".
      if (this.activity.T().g().isEmpty()) {
         ChartPlaceholderContent placeholder = new ChartPlaceholderContent(this.activity, this.featured, this.artistList, this.player, this.playbackState);
         LayoutUtils.addKeyedContent(content, "chart-loading-or-empty", new ComposableLambda2(1352138487, true, placeholder), 2);
      } else {
         List charts = this.activity.T().g();
         // The list built by ListUtils.chunked from the charts and chartSize sets the entry count. Its
         // size, the key builder and the content-type builder all come from this same list, so
         // they stay aligned.
         ArrayList topCharts = ListUtils.chunked(charts, this.chartSize);
         BufferSize keyFactory = new BufferSize(22);
         int size = topCharts.size();
         SwitchLambda keys = new SwitchLambda(keyFactory, 9, topCharts);
         vc contentTypes = new vc(1, topCharts);
         SongListContent chartContent = new SongListContent(topCharts, this.chartSlots, this.chartOffset, this.seedState, this.chartSize, this.player, this.activity, this.seeds, this.artistItems, this.albums, this.recommendations, this.chartSource, this.header, this.onChartClick, this.artistStates, this.albumStates, this.chartState, this.artistList, this.playbackState, this.scope, this.hasCharts);
         // Unlike the other sections, charts are added through content.a as size separate entries
         // rather than as one keyed entry.
         content.a(size, keys, contentTypes, new ComposableLambda2(2039820996, true, chartContent));
      }

      // Returns xl4.a; the work of this method is the entries appended to content.
      return Unit.INSTANCE;
   }
}
