/*
 * Stand-in for androidx.compose.ui.text.style (see unnamed/Composer.java): the text overflow and
 * alignment values the Kotlin files pass to Text; the stand-in's Text takes them and draws no style.
 */
package androidx.compose.ui.text.style

enum class TextOverflow { Clip, Ellipsis, Visible }

enum class TextAlign { Left, Right, Center, Justify, Start, End }
