/*
 * The types of six of the home page's actions that HomePageActions bundles (the update card's
 * show and skip, the sources page, the guide, discover, a song's menu). A shelf's song opens its
 * menu (HomeSectionLambda, MENU), the hero card's prompt discover; the home body shows no update card, guide or
 * sources prompt of its own, so the other four carry no members.
 */
package unnamed

interface ShowUpdateAction

interface SkipUpdateAction

interface OpenSourcesAction

interface ShowGuideAction

/** The hero card's prompt with nothing queued (探索音乐): it opens discover. */
fun interface DiscoverAction : Action

fun interface OpenTrackMenuAction {
    fun invoke(song: Song)
}
