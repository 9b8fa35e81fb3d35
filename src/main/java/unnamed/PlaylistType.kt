/*
 * The lists that a plugin's account feed offers, as its capabilities name them: the user's own
 * playlists ("userPlaylists") and the daily recommendation ("dailyRecommend").
 */
package unnamed

enum class PlaylistType {
    USER_PLAYLISTS,
    DAILY_RECOMMEND,
}
