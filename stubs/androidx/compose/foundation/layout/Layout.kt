/*
 * Stand-in for androidx.compose.foundation.layout as the Kotlin files use it (see
 * unnamed/Composer.java): Row, Column, Box, Spacer and FlowRow emit a node each into the running
 * composition with their content inside; sizes, paddings and arrangements are taken and not laid out.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import unnamed.Composable
import unnamed.Emit
import unnamed.Modifier

@RequiresOptIn
annotation class ExperimentalLayoutApi

object Arrangement {
    interface Horizontal
    interface Vertical
    interface HorizontalOrVertical : Horizontal, Vertical

    private class Spaced(val space: Dp?) : HorizontalOrVertical

    /**
     * Every preset here is the same kind of Spaced(null) object, so Start, End, Center and the
     * spacing presets all act alike in this stub. In Compose, each one places children
     * differently.
     */
    val Start: Horizontal = Spaced(null)
    val End: Horizontal = Spaced(null)
    val Top: Vertical = Spaced(null)
    val Bottom: Vertical = Spaced(null)
    val Center: HorizontalOrVertical = Spaced(null)
    val SpaceBetween: HorizontalOrVertical = Spaced(null)
    val SpaceAround: HorizontalOrVertical = Spaced(null)
    val SpaceEvenly: HorizontalOrVertical = Spaced(null)
    fun spacedBy(space: Dp): HorizontalOrVertical = Spaced(space)
    fun spacedBy(space: Dp, alignment: Any?): HorizontalOrVertical = Spaced(space)
}

interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = this
}

interface ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = this
}

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = this
    fun Modifier.matchParentSize(): Modifier = this
}

interface FlowRowScope : RowScope

private object RowScopeImpl : FlowRowScope
private object ColumnScopeImpl : ColumnScope
private object BoxScopeImpl : BoxScope

@Composable
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit,
) {
    // The arrangement and alignment arguments are ignored here, unlike Compose, which positions
    // the children by them.
    Emit.node(modifier) { RowScopeImpl.content() }
}

@Composable
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    Emit.node(modifier) { ColumnScopeImpl.content() }
}

@Composable
fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit = {},
) {
    Emit.node(modifier) { BoxScopeImpl.content() }
}

@Composable
fun Spacer(modifier: Modifier) {
    Emit.node(modifier)
}

@Composable
fun FlowRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    maxItemsInEachRow: Int = Int.MAX_VALUE,
    content: @Composable FlowRowScope.() -> Unit,
) {
    Emit.node(modifier) { RowScopeImpl.content() }
}

/**
 * Every padding and size modifier returns the receiver unchanged in this stub. In Compose, each
 * one adds a layout element to the modifier chain.
 */
fun Modifier.padding(all: Dp): Modifier = this
fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier = this
fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier = this
fun Modifier.size(size: Dp): Modifier = this
fun Modifier.size(width: Dp, height: Dp): Modifier = this
fun Modifier.width(width: Dp): Modifier = this
fun Modifier.height(height: Dp): Modifier = this
fun Modifier.widthIn(min: Dp = Dp(Float.NaN), max: Dp = Dp(Float.NaN)): Modifier = this
fun Modifier.heightIn(min: Dp = Dp(Float.NaN), max: Dp = Dp(Float.NaN)): Modifier = this
fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = this
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = this
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = this
fun Modifier.wrapContentSize(): Modifier = this
