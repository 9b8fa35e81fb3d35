/*
 * Stand-in for androidx.compose.runtime names that the Kotlin files import: they are the one UI
 * toolkit stand-in of package unnamed (see unnamed/Composer.java).
 */
package androidx.compose.runtime

typealias Composable = unnamed.Composable
typealias MutableState<T> = unnamed.MutableState<T>
typealias State<T> = unnamed.ReadOnlyState<T>

/** A new mutable state holding value. */
fun <T> mutableStateOf(value: T): MutableState<T> = unnamed.StateHolder(value, unnamed.EqualityPolicy.DEFAULT)

/** The value that calculation gave at the first composition of this place, kept after. */
@Composable
inline fun <T> remember(calculation: () -> T): T {
    val c = unnamed.Composer.current() ?: return calculation()
    val v = c.rememberedValue()
    if (v === unnamed.Composer.EMPTY) {
        val made = calculation()
        c.updateRememberedValue(made)
        return made
    }
    @Suppress("UNCHECKED_CAST")
    return v as T
}

/** remember keyed on key1: calculation runs again when key1 changed since this place last ran. */
@Composable
inline fun <T> remember(key1: Any?, calculation: () -> T): T {
    val c = unnamed.Composer.current() ?: return calculation()
    val changed = c.changed(key1)
    val v = c.rememberedValue()
    if (changed || v === unnamed.Composer.EMPTY) {
        val made = calculation()
        c.updateRememberedValue(made)
        return made
    }
    @Suppress("UNCHECKED_CAST")
    return v as T
}

/** remember keyed on key1 and key2. */
@Composable
inline fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T {
    val c = unnamed.Composer.current() ?: return calculation()
    val changed = c.changed(key1) or c.changed(key2)
    val v = c.rememberedValue()
    if (changed || v === unnamed.Composer.EMPTY) {
        val made = calculation()
        c.updateRememberedValue(made)
        return made
    }
    @Suppress("UNCHECKED_CAST")
    return v as T
}

@Suppress("NOTHING_TO_INLINE")
inline operator fun <T> unnamed.ReadOnlyState<T>.getValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>): T = value

@Suppress("NOTHING_TO_INLINE")
inline operator fun <T> unnamed.MutableState<T>.setValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>, value: T) {
    this.value = value
}

typealias MutableIntState = unnamed.MutableState<Int>
typealias MutableLongState = unnamed.MutableState<Long>

fun mutableIntStateOf(value: Int): MutableIntState = unnamed.StateHolder(value, unnamed.EqualityPolicy.DEFAULT)

fun mutableLongStateOf(value: Long): MutableLongState = unnamed.StateHolder(value, unnamed.EqualityPolicy.DEFAULT)

var unnamed.MutableState<Int>.intValue: Int
    get() = value
    set(v) { value = v }

var unnamed.MutableState<Long>.longValue: Long
    get() = value
    set(v) { value = v }

/** A flow of what block reads, emitted again whenever a state it read changes (polled each frame). */
fun <T> snapshotFlow(block: () -> T): kotlinx.coroutines.flow.Flow<T> = kotlinx.coroutines.flow.flow {
    var last: Any? = Any()
    while (true) {
        val v = block()
        if (v != last) {
            emit(v)
            last = v
        }
        kotlinx.coroutines.delay(16)
    }
}
