/*
 * Times shown to the user: a position in ms as m:ss, or h:mm:ss from an hour on.
 */
package unnamed

object TimeFormat {
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val total = millis.coerceAtLeast(0L) / 1000L
        val hours = total / 3600L
        val minutes = total % 3600L / 60L
        val seconds = total % 60L
        return if (hours > 0L) "%d:%02d:%02d".format(hours, minutes, seconds) else "%d:%02d".format(minutes, seconds)
    }
}
