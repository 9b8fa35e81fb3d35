/*
 * Stand-in for androidx.compose.ui.focus as the Kotlin files use it (see unnamed/Composer.java):
 * a FocusRequester is the app's focus requester (unnamed.Callback3); onFocusChanged gets a focus
 * state with isFocused / hasFocus.
 */
package androidx.compose.ui.focus

typealias FocusRequester = unnamed.Callback3

interface FocusState {
    val isFocused: Boolean
    val hasFocus: Boolean
}

fun unnamed.Modifier.onFocusChanged(onFocusChanged: (FocusState) -> Unit): unnamed.Modifier =
    unnamed.Elements.onFocusChanged(this, { flag: unnamed.Flag ->
        onFocusChanged(object : FocusState {
            override val isFocused = flag.isFocused
            override val hasFocus = flag.hasFocus()
        })
    })

fun unnamed.Modifier.focusRequester(requester: FocusRequester): unnamed.Modifier =
    unnamed.Elements.focusRequester(this, requester)
