/*
 * The rows of the config page's overview (LoginSettingsScreen): a settings item (an icon, its
 * title over a subtitle), a one-line row (BoxLayout2.row: an icon, its label, a trailing block and
 * icon) and the platform picker (SourcePicker), a list of choices under the 平台 row whose chosen
 * entry carries a mark; it takes the focus (the chosen entry) and holds it until BACK closes it.
 */
package unnamed

import android.view.KeyEvent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text

object SettingsItems {
    @JvmStatic
    fun item(title: String, subtitle: String?, icon: String?, onClick: Action, modifier: Modifier, composer: Composer, changed: Int) =
        row(title, subtitle, icon, onClick, modifier, null, null, composer)

    @JvmStatic
    fun row(title: String, subtitle: String?, icon: String?, onClick: Action, modifier: Modifier, trailing: ComposableBlock?, trailingIcon: String?,
            composer: Composer) {
        val colors = composer.consume(AuraUi.paletteLocal) as PrismColors
        Row(ComposeUtils2.pressable(modifier, onClick, null, null, false, composer, 0, 14)) {
            if (icon != null) MusicSourceUi.IconLabel(icon, BoxLayout.size(BaseModifier.INSTANCE, 18.0f), colors.muted, composer, 54)
            Column {
                Text(title)
                if (subtitle != null) Text(subtitle)
            }
            trailing?.invoke(composer, 0)
            if (trailingIcon != null) MusicSourceUi.IconLabel(trailingIcon, BoxLayout.size(BaseModifier.INSTANCE, 14.0f), colors.accent, composer, 54)
        }
    }
}

object SourcePicker {
    @JvmStatic
    fun show(items: List<*>, selectedIndex: Int, label: ComposableFunction, onDismiss: Action, onSelect: ComposableFunction, modifier: Modifier?,
            header: Any?, mark: ComposableBlock, offset: MenuOffset, scrollable: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val back = { event: Any? -> val key = (event as KeyEventHolder).nativeKeyEvent
            (key.keyCode == KeyEvent.KEYCODE_BACK).also { if (it && key.action == KeyEvent.ACTION_UP) onDismiss.invoke() } }
        Column(Elements.onKeyEvent(holdsFocus(modifier ?: BaseModifier.INSTANCE), back)) {
            for ((index, item) in items.withIndex()) {
                composer.startReplaceGroup(index)
                var row = Elements.clickable(BaseModifier.INSTANCE, { onSelect.invoke(item) })
                if (index == maxOf(selectedIndex, 0)) row = Elements.focusRequester(row, remember(composer) { Callback3() }.also { focus ->
                    Composer2.launchedEffect({ _: Any?, _: Any? -> focus.requestFocus() }, composer, Unit) })
                Row(row) {
                    Text(label.invoke(item) as String)
                    if (index == selectedIndex) mark.invoke(composer, 0)
                }
                composer.endReplaceGroup()
            }
        }
    }

    private fun <T> remember(composer: Composer, make: () -> T): T {
        @Suppress("UNCHECKED_CAST")
        return (composer.rememberedValue().takeIf { it !== Composer.EMPTY } ?: make().also { composer.updateRememberedValue(it) }) as T
    }
}
