/*
 * Stand-in for the UI toolkit's text field selection (see Composer): the field's value (text and
 * selection, a packed TextRange), its selection manager with the visual transformation, the
 * clipboard and the selection handles, as StartupTask's copy branch (variant 4) calls them.
 */
package unnamed

/** A text field's value: its text and its selection (TextRange packed into a long). */
class EditorValue(@JvmField val text: StyledText, @JvmField val selection: Long)

typealias StyledText = AnnotatedString

enum class HandleState { None, Selection, Cursor }

/** The password field's transformation: its text is never copied. */
open class SecureTransformation

/** A clipboard entry holding text. */
class ClipEntry(@JvmField val text: String)

/** The clipboard as the toolkit hands it to a field. */
open class ClipboardHolder {
    var clip: ClipEntry? = null
        private set

    fun setClip(entry: ClipEntry) {
        clip = entry
    }
}

fun toClipEntry(text: StyledText): ClipEntry = ClipEntry(text.text)

fun isCollapsed(selection: Long): Boolean = TextRange.getCollapsed(selection)

fun rangeMax(selection: Long): Int = TextRange.getMax(selection)

fun textRange(start: Int, end: Int): Long = TextRange.packTextRange(start, end)

/** The selected part of the value's text. */
fun selectedText(value: EditorValue): StyledText =
    AnnotatedString(value.text.text.substring(TextRange.getMin(value.selection), TextRange.getMax(value.selection)))

/** A field's selection manager: the value shown, the change callback, handles, transformation, clipboard. */
class SelectionController(
    private var value: EditorValue,
    private val onChange: (EditorValue) -> Unit,
    @JvmField val transformation: Any?,
    @JvmField val clipboard: ClipboardHolder?,
) {
    var handleState = HandleState.None
        private set

    fun currentValue(): EditorValue = value

    fun onValueChange(updated: EditorValue) {
        value = updated
        onChange(updated)
    }

    fun setHandleState(state: HandleState) {
        handleState = state
    }

    companion object {
        @JvmStatic
        fun withSelection(text: StyledText, selection: Long): EditorValue = EditorValue(text, selection)
    }
}
