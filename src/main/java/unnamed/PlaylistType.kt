/*
 * The lists that a plugin's account feed offers, as its capabilities name them, in the order the
 * account page shows them: the user's own playlists ("userPlaylists"), today's recommended songs
 * ("dailyRecommend") and the personal radar ("personalRadar").
 */
package unnamed

enum class PlaylistType {
    USER_PLAYLISTS,
    DAILY_RECOMMEND,
    PERSONAL_RADAR,
}
