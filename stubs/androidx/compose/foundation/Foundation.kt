/*
 * Stand-in for androidx.compose.foundation's drawing modifiers and mutation priority as the Kotlin
 * files use them (see unnamed/Composer.java): the stand-in draws nothing.
 */
package androidx.compose.foundation

import androidx.compose.ui.unit.Dp
import unnamed.Modifier

enum class MutatePriority { Default, UserInput, PreventUserInput }

fun Modifier.background(color: Any?, shape: Any? = null): Modifier = this
fun Modifier.border(width: Dp, color: Any?, shape: Any? = null): Modifier = this
