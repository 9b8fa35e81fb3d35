/*
 * Stand-in for androidx.compose.material3.Text, as the Kotlin files call it: it emits a node that
 * shows text into the composition that is running (see unnamed/Composer.java). Styling arguments
 * are taken and not drawn: the stand-in draws nothing.
 */
package androidx.compose.material3

import unnamed.Composable
import unnamed.Emit
import unnamed.Modifier
import unnamed.TextElement

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Any? = null,
    fontSize: Any? = null,
    fontStyle: Any? = null,
    fontWeight: Any? = null,
    fontFamily: Any? = null,
    letterSpacing: Any? = null,
    textDecoration: Any? = null,
    textAlign: Any? = null,
    lineHeight: Any? = null,
    overflow: Any? = null,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: Any? = null,
) {
    Emit.node(modifier then TextElement(text))
}
