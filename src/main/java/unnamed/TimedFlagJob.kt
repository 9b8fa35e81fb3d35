/*
 * Three helpers set a state holder from text, wait a fixed delay, then change it: text shown 2.2
 * s (the root shows the activity's message this way), a flag raised after 400 ms, a flag shown
 * 4.5 s.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun runTextFlag(text: String, flag: StateHolder<String>) {
    flag.value = text
    // Blank text is stored as is and no timer runs.
    if (StringUtils.isBlank(text)) {
        return
    }
    delay(2200L)
    flag.value = ""
}

private suspend fun runPulseFlag(text: String, flag: StateHolder<Boolean>) {
    if (text.length <= 0) return
    delay(400L)
    flag.value = true
}

private suspend fun runBoolFlag(text: String, flag: StateHolder<Boolean>) {
    val shown = !StringUtils.isBlank(text)
    flag.value = shown
    delay(4500L)
    flag.value = false
}
