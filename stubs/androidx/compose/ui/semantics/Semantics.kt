/*
 * Stand-in for androidx.compose.ui.semantics as the Kotlin files use it (see unnamed/Composer.java):
 * a semantics block sets its node's content description (what the screen dump shows).
 */
package androidx.compose.ui.semantics

import unnamed.ActionCallback2
import unnamed.ActionHelper

typealias SemanticsPropertyReceiver = ActionCallback2

var ActionCallback2.contentDescription: String
    get() = ""
    set(value) = ActionHelper.setLabel(this, value)

fun unnamed.Modifier.semantics(mergeDescendants: Boolean = false, properties: ActionCallback2.() -> Unit): unnamed.Modifier =
    unnamed.Elements.semantics(this, { r: ActionCallback2 -> r.properties() })
