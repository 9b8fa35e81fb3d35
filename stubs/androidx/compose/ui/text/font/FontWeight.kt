/*
 * Stand-in for androidx.compose.ui.text.font.FontWeight (see unnamed/Composer.java): a text's
 * weight, 100 to 900; Text takes it and draws nothing.
 */
package androidx.compose.ui.text.font

class FontWeight(val weight: Int) {
    companion object {
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        val Bold = FontWeight(700)

        /** SemiBold under the queue panel's (unnamed.NowPlayingScreen) name. */
        @JvmField
        val r = SemiBold
    }
}
