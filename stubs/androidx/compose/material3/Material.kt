/*
 * Stand-in for androidx.compose.material3's Surface and MaterialTheme as the Kotlin files use them
 * (see unnamed/Composer.java): Surface emits a node with its content; the theme's styles are kept
 * and not drawn.
 */
package androidx.compose.material3

import unnamed.Composable
import unnamed.Emit
import unnamed.Modifier

@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Any? = null,
    color: Any? = null,
    contentColor: Any? = null,
    tonalElevation: Any? = null,
    shadowElevation: Any? = null,
    border: Any? = null,
    content: @Composable () -> Unit,
) {
    Emit.node(modifier) { content() }
}

class Typography {
    val labelSmall: Any? = null
    val labelMedium: Any? = null
    val labelLarge: Any? = null
    val bodySmall: Any? = null
    val bodyMedium: Any? = null
    val bodyLarge: Any? = null
    val titleSmall: Any? = null
    val titleMedium: Any? = null
    val titleLarge: Any? = null
}

object MaterialTheme {
    val typography: Typography = Typography()
}
