/*
 * Stand-in for coil3.compose.AsyncImage (see unnamed/Composer.java): emits an image node that shows
 * its content description; the stand-in loads and draws no image.
 */
package coil3.compose

import unnamed.Composable
import unnamed.Emit
import unnamed.Modifier
import unnamed.SemanticsElement

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: Any? = null,
    alpha: Float = 1f,
) {
    Emit.node(if (contentDescription == null) modifier else modifier.then(unnamed.Elements.semantics(Modifier, { r: unnamed.ActionCallback2 -> unnamed.ActionHelper.setLabel(r, contentDescription) })))
}
