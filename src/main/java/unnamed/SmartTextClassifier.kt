/*
 * Classifies a selected text range with Android's TextClassifier and publishes the result, with
 * action icons, in a Compose state. classifyText checks the last result under the mutex, runs
 * classification outside it, and stores the new result under it again. toClassificationResult
 * supplies the icon list, and buildLocaleList supplies the default locales for the request.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.sync.Mutex

class SmartTextClassifier(val scope: CoroutineContext, val context: Context, val preferences: TextKind, val localeSettings: LocaleList2?) {
    var classifier: TextClassifier? = null
    /**
     * Holds the last ClassificationResult and is read and written only while mutex is held in
     * classifyText.
     */
    val state = mutableStateOf<ClassificationResult?>(null)
    val lock = Any()
    val mutex = Mutex()

    suspend fun classifyText(text: CharSequence, range: Long, textClassifier: TextClassifier) {
        mutex.lock()
        try {
            val current = state.value
            // Same text and selection as the last result: nothing to do
            if (current != null && TextRange.eqImpl(range, current.range) && text == current.text) {
                return
            }
        } finally {
            mutex.unlock(null)
        }

        ClassifierRequests.warmUp()
        val charSequence = text
        val start = TextRange.getMin(range)
        val end = TextRange.getMax(range)
        val actualRequest =
            ClassifierRequests.builder(charSequence, start, end).setDefaultLocales(buildLocaleList()).build()
        // The mutex is not held here, so two calls may both classify, and the last one to store
        // its result wins.
        val result = toClassificationResult(text, range, textClassifier.classifyText(actualRequest))

        mutex.lock()
        try {
            state.value = result
        } finally {
            mutex.unlock(null)
        }
    }

    fun toClassificationResult(text: CharSequence, range: Long, classification: TextClassification): ClassificationResult {
        val size = classification.actions.size
        val list = ArrayList<Drawable?>(size)
        var index = 0
        while (index < size) {
            val item = classification.actions[index]
            // The first action always gets its icon; the others only when they ask for it
            val action: RemoteAction? = if (index != 0 && !item.shouldShowIcon()) null else item
            // Skipped actions and actions without an icon add null, which keeps the list
            // index-aligned with actions: three actions where the second hides its icon give
            // [icon, null, icon].
            val drawable = action?.icon?.loadDrawable(context)
            list.add(drawable)
            ++index
        }
        return ClassificationResult(text, range, classification, list)
    }

    fun buildLocaleList(): LocaleList {
        val settings = localeSettings
        if (settings != null) {
            // The locales keep the order given by localeSettings.locales.
            val list = ArrayList<Locale>(CollectionUtils.collectionSizeOrDefault(settings, 10))
            for (item in settings.locales) {
                list.add(item.locale)
            }
            val array = list.toTypedArray()
            return LocaleHelper.create(*array)
        }
        LocaleHelper.reset()
        return LocaleHelper.create(DefaultLocales.instance.current().primary().locale)
    }
}
