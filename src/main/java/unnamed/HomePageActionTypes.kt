/*
 * The types of six of the home page's actions that HomePageActions bundles (the update card's
 * show and skip, the sources page, the guide, discover, a song's menu). No file of the program
 * builds them or calls into them, so they carry no members: the home body that built them is
 * not there.
 */
package unnamed

interface ShowUpdateAction

interface SkipUpdateAction

interface OpenSourcesAction

interface ShowGuideAction

interface DiscoverAction

interface OpenTrackMenuAction
