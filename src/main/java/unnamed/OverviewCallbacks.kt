/*
 * The small callbacks and blocks of the config page's overview (LoginSettingsScreen): the platform
 * picker's anchor, its trailing badge, its dismissal and its selected mark, and in compact mode the
 * account box's content.
 */
package unnamed

import android.content.Context

/** The platform picker's anchor (kind 29): the menu opens where the anchor's bounds end (the stand-in places none: zero). */
class Callback5(private val offset: MutableStateValue<Any?>, private val kind: Int) : ComposableFunction {
    override fun invoke(arg: Any?): Any {
        offset.value = MenuOffset.ZERO
        return Unit
    }
}

/** 平台's trailing block (kind 17): the chosen platform's badge, none for automatic detection. */
class Callback6(private val current: MusicSource?, private val kind: Int, private val colors: PrismColors) : Callback2 {
    override fun invoke(first: Any?, second: Any?): Any {
        if (current != null) MusicSourceUi.SourceBadge(current, BoxLayout.size(BaseModifier.INSTANCE, 18.0f), first as Composer, 0)
        return Unit
    }
}

/** The platform picker's dismissal (kind 19): it closes. */
class Callback7(private val open: MutableStateValue<Any?>, private val kind: Int) : Action {
    override fun invoke(): Any {
        open.value = false
        return Unit
    }
}

/** The platform picker's mark beside the chosen entry (kind 2), in the accent colour. */
class Callback8(private val colors: PrismColors, private val kind: Int) : Callback2 {
    override fun invoke(first: Any?, second: Any?): Any {
        MusicSourceUi.IconLabel("check", BoxLayout.size(BaseModifier.INSTANCE, 14.0f), colors.accent, first as Composer, 0)
        return Unit
    }
}

/** In compact mode, the account box over the rows: the plugin's name. */
class CompactLoginContent(private val loggedIn: MutableStateValue<*>, private val compact: Boolean, private val account: AccountContext?,
        private val plugin: PluginInfo, private val navigator: AnimatableValue?, private val controller: UiController?,
        private val context: Context, private val colors: PrismColors, private val accountFocus: Callback3?, private val indication: Callback3?,
        private val accountPress: Callback3?, private val contentFocus: Callback3?, private val interaction: MutableStateValue<*>?) : Callback2 {
    override fun invoke(first: Any?, second: Any?): Any {
        TextComposable.text(plugin.getDisplayName(), null, colors.foreground, TextUnits.sp(15), null, null, 0L, null, 0L, 0, false, 1, 0,
            null, null, first as Composer, 0, 0, 131058)
        return Unit
    }
}
