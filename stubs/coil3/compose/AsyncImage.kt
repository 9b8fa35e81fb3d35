/*
 * Stand-in for coil3.compose.AsyncImage (see unnamed/Composer.java): emits an image node that shows
 * its content description, beside the painter that loads the model with the app's image loader
 * (rememberAsyncImagePainter); the stand-in draws no image.
 */
package coil3.compose

import android.content.Context
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import unnamed.AsyncPainterState
import unnamed.Composable
import unnamed.Emit
import unnamed.ImageLoaders
import unnamed.ImageRequest
import unnamed.LoadRequestBuilder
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
    rememberAsyncImagePainter(model)
    Emit.node(if (contentDescription == null) modifier else modifier.then(unnamed.Elements.semantics(Modifier, { r: unnamed.ActionCallback2 -> unnamed.ActionHelper.setLabel(r, contentDescription) })))
}

/**
 * The painter of model (a request, or the data of one), remembered at this place: it starts loading
 * when remembered and stops when forgotten (AsyncPainterState is a LifecycleListener).
 */
@Composable
fun rememberAsyncImagePainter(model: Any?): AsyncPainterState? {
    val composer = unnamed.Composer.current() ?: return null
    val context = composer.consume(LocalContext) as Context
    return remember(model) {
        val request = model as? ImageRequest ?: LoadRequestBuilder(context).data(model ?: "").build()
        AsyncPainterState(request, ImageLoaders.getImageLoader(context))
    }
}
