/*
 * The focus-properties blocks of the config page's overview rows (LoginSettingsScreen): each names
 * the rows a key moves the focus to from its row. The bottom row holds 音源信息, 平台 and 重置配置
 * side by side under the account rows, so its blocks give up, down and the row's side neighbours;
 * the optional rows above give the row above (the QR row, or in compact mode the account box) and
 * the row below.
 */
package unnamed

/** 音源信息 (kind 2: up, down, right = 平台) and 重置配置 (kind 3: left = 平台, up, down). */
class Callback4(private val first: Callback3?, private val second: Callback3?, private val third: Callback3?, private val kind: Int) :
    ComposableFunction {
    override fun invoke(arg: Any?): Any {
        val options = arg as FocusOptions
        if (kind == 2) {
            options.up = first; options.down = second; options.right = third
        } else {
            options.left = first; options.up = second; options.down = third
        }
        return Unit
    }
}

/** 平台 (kind 12): up, down, left = 音源信息, right = 重置配置. */
class QuadCallback(private val up: Callback3?, private val down: Callback3?, private val left: Callback3?, private val right: Callback3?,
        private val kind: Int) : ComposableFunction {
    override fun invoke(arg: Any?): Any {
        val options = arg as FocusOptions
        options.up = up; options.down = down; options.left = left; options.right = right
        return Unit
    }
}

/** 扫码登录, the first optional row: in compact mode up to the account box (left: its press target); down. */
class SessionHandler(private val compact: Boolean, private val account: Callback3?, private val accountPress: Callback3?,
        private val down: Callback3?) : ComposableFunction {
    override fun invoke(arg: Any?): Any {
        val options = arg as FocusOptions
        if (compact) {
            options.up = account; options.left = accountPress
        }
        options.down = down
        return Unit
    }
}

/** 手动填写: up to the QR row when it shows, else as the QR row would; down. */
class ManualRowFocus(private val belowQr: Boolean, private val qr: Callback3?, private val compact: Boolean, private val account: Callback3?,
        private val accountPress: Callback3?, private val down: Callback3?) : ComposableFunction {
    override fun invoke(arg: Any?): Any {
        val options = arg as FocusOptions
        if (belowQr) {
            options.up = qr
        } else if (compact) {
            options.up = account; options.left = accountPress
        }
        options.down = down
        return Unit
    }
}

/** An account row (kind 5): up to the row before it, down to the row after it. */
class NeighborFocus(private val previous: Callback3?, private val following: Callback3?, private val kind: Int) : ComposableFunction {
    override fun invoke(arg: Any?): Any {
        val options = arg as FocusOptions
        options.up = previous; options.down = following
        return Unit
    }
}
