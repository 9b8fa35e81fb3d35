/*
 * The lists that a plugin's account feed offers, as its capabilities name them, in the order the
 * account page shows them: the user's own playlists ("userPlaylists"), today's recommended songs
 * ("dailyRecommend") and the personal radar ("personalRadar"). label is the section's title;
 * isPlaylist tells a list of playlists from a list of songs.
 */
package unnamed

enum class PlaylistType(@JvmField val label: String, @JvmField val isPlaylist: Boolean) {
    USER_PLAYLISTS("账号歌单", true),
    DAILY_RECOMMEND("每日推荐", false),
    PERSONAL_RADAR("私人雷达", false),
}
