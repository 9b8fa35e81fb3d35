/*
 * Stand-in for androidx.compose.ui.draw as the Kotlin files use it: the stand-in draws nothing.
 */
package androidx.compose.ui.draw

fun unnamed.Modifier.clip(shape: Any?): unnamed.Modifier = this
