/*
 * Shared Compose building blocks for list rows and headers, plus a small colour conversion helper.
 * DrawDialog is a clickable suggestion row that tracks its own focus and adapts its height and
 * leading icon to whether an icon path and a status line are present. AlbumHeader draws a column
 * header row with fixed widths and weights. callbackModifier builds a modifier chain only when
 * both the caller and FeatureSupport allow it. All composables read their colours from
 * LocalPalette.
 */
package unnamed

import android.media.AudioManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage

object AacUiUtil {
    /**
     * Exposed as a plain static field to Java callers; it starts null until something assigns it.
     */
    @JvmField
    var audioManager: AudioManager? = null

    @Composable
    fun DrawDialog(
        title: String,
        desc: String,
        action: () -> Unit,
        modifier: Modifier,
        icon: String,
        status: String
    ) {
        val p = LocalPalette.current
        // Despite its name, this holds focus state, set by onFocusChanged, and drives the wash,
        // icon tint and trailing hint.
        val isPressed = remember { mutableStateOf(false) }

        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(if (StringUtils.isNullOrEmpty(status) && StringUtils.isNullOrEmpty(icon)) 46.dp else 54.dp)
                .onFocusChanged {
                    isPressed.value = it.isFocused
                }
                .rowWash(pressed = isPressed.value, cornerRadius = 10.dp)
                .semantics {
                    // Screen readers hear title and desc joined by a space, for example "Song A
                    // 历史".
                    contentDescription = "$title $desc"
                }
                .preventFastClick(onNormalClick = action)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 图标：有封面用 Coil，否则用默认图标
            if (!StringUtils.isNullOrEmpty(icon)) {
                Box(
                    modifier = Modifier
                        .size(38.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(p.surface, defaultBrush)
                ) {
                    // The fallback icon is composed first so it sits beneath the cover image
                    // inside the clipped 38dp box.
                    IconLabel(
                        "music",
                        Modifier.align(Alignment.Center).size(17.dp),
                        p.textSecondary
                    )
                    val coverImageRequest = AuraUi.buildImageRequest(
                        imagePath = icon,
                        sizePx = 128,
                    )
                    // The image fills and crops to the box, so a loaded cover covers the fallback
                    // icon completely.
                    AsyncImage(
                        model = coverImageRequest,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            } else {
                // Without an icon, the glyph is "history" only when desc is exactly 历史; any other
                // desc gets "search".
                IconLabel(
                    if (desc == "历史") "history" else "search",
                    Modifier.size(15.dp),
                    if (isPressed.value) p.accent else p.textSecondary
                )
            }
            Spacer(Modifier.width(12.dp))
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    title,
                    fontSize = 14.sp,
                    color = p.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The status line is added only when non-empty, matching the taller 54dp height
                // chosen above.
                if (!StringUtils.isNullOrEmpty(status)) {
                    Text(
                        status,
                        fontSize = 10.sp,
                        color = p.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            Text(
                desc,
                fontSize = 10.sp,
                color = p.textSecondary
            )
            Spacer(Modifier.width(12.dp))
            // The hint keeps a fixed 52dp width even when empty, so focusing a row never shifts
            // the desc text.
            Text(
                if (isPressed.value) "确定搜索" else "",
                fontSize = 10.sp,
                color = p.accent,
                modifier = Modifier.width(52.dp),
                textAlign = TextAlign.End
            )
        }
    }

    /**
     * Returns the bare Modifier unless both enabled and FeatureSupport.isEnabled are true.
     */
    fun callbackModifier(enabled: Boolean, withSpec: Boolean, callback: () -> Unit): Modifier {
        val base: Modifier = Modifier
        if (enabled && FeatureSupport.isEnabled) {
            // With withSpec, SpecElement(sharedSpec) comes before the callback element in the
            // chain; otherwise the callback element is appended to the bare Modifier.
            return (if (withSpec) SpecElement(sharedSpec) else base).then(CallbackElement(callback))
        }
        return base
    }

    @Composable
    fun AlbumHeader(modifier: Modifier = Modifier, hasCover: Boolean = false) {
        val p = LocalPalette.current

        Row(
            modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading 34dp slot holds a PlayingIndicator when hasCover is true, or a "#" label
            // otherwise, so the widths stay the same.
            if (hasCover) {
                Box(
                    modifier = Modifier.width(34.dp)
                ) {
                    PlayingIndicator(false, Modifier.align(Alignment.CenterStart), 16.dp)
                }
            } else {
                Text(
                    "#",
                    fontSize = 10.sp,
                    color = p.textSecondary,
                    modifier = Modifier.width(34.dp)
                )
            }
            // The weights 1.5 and 1 split the width left after the fixed slots in a 3:2 ratio; on
            // 500dp free, 标题 gets 300dp and 专辑 200dp.
            Spacer(Modifier.width(48.dp))
            // 标题（flex 1.5）
            Text(
                "标题",
                fontSize = 10.sp,
                color = p.textSecondary,
                modifier = Modifier.weight(1.5f)
            )
            // 专辑（flex 1）
            Text(
                "专辑",
                fontSize = 10.sp,
                color = p.textSecondary,
                modifier = Modifier.weight(1f),
                maxLines = 1
            )
            Spacer(Modifier.width(26.dp))
            Text(
                "来源",
                fontSize = 10.sp,
                color = p.textSecondary,
                modifier = Modifier.width(58.dp)
            )
            // The two trailing spacers reserve 74dp in total at the end of the row.
            Spacer(Modifier.width(46.dp))
            Spacer(Modifier.width(28.dp))
        }
    }

    // ==================== 工具方法 ====================

    /**
     * ARGB 颜色对象转 Int（带 alpha）
     */
    fun colorToArgb(color: Color): Int {
        val colorSpace = ColorSpaces.Srgb
        // For an sRGB colour, the upper 32 bits of the packed value hold ARGB. Shifting right by
        // 32 and truncating gives that Int, which is negative whenever alpha is 0xFF.
        return color.convert(colorSpace).value.shr(32).toInt()
    }
}
