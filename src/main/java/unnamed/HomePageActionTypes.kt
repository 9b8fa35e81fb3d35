/*
 * The types of six of the home page's actions that HomePageActions bundles (the update card's
 * show and skip, the sources page, the guide, discover, a song's menu). A shelf's song opens its
 * menu (HomeSectionLambda, MENU); the home body shows no update card, guide or sources/discover
 * prompt of its own, so the other five carry no members.
 */
package unnamed

interface ShowUpdateAction

interface SkipUpdateAction

interface OpenSourcesAction

interface ShowGuideAction

interface DiscoverAction

fun interface OpenTrackMenuAction {
    fun invoke(song: Song)
}
