/*
 * Draws account-status UI in Compose and also holds two helpers that do not touch it: one reads a
 * trimmed string list from JSON, and one inverts a 3×3 float matrix. drawAccountCard works from a
 * nullable PluginAccountInfo, a loading flag and the current time. From these it builds a title, a
 * shortened ID and one metadata line, then lays out an avatar, a text column, a caller-supplied
 * trailing slot and an optional benefits strip. drawTitleBanner shows the same status as a compact
 * pill. Both draw colors from LocalConfigColors, so they need that composition local in scope. The
 * JSON and matrix helpers are pure functions with no shared state.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject
import java.util.Locale

/**
 * Stateless holder; every member works only on its arguments and the ambient color set.
 */
object ConfigSaver {

    // ── 账号状态卡 ────────────────────────────────────────────────────────────

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun drawAccountCard(
        info: PluginAccountInfo?,
        loading: Boolean,
        now: Long,
        trailing: @Composable () -> Unit,
        modifier: Modifier
    ) {
        val c = LocalConfigColors.current
        // With info present, the color comes from its status. Without info it is the accent color
        // while loading, and the secondary text color otherwise.
        val statusColor = info?.let { resolveColor(it.status, c) } ?: if (loading) c.accent else c.textSecondary
        val name = info?.profile?.name.orEmpty()
        val rawId = info?.profile?.userId.orEmpty().trim()
        // 过长的 ID 只保留前 6 位和后 4 位
        val maskedId = when {
            rawId.isBlank() -> ""
            // The ID is trimmed before its length is tested. A 20-character ID such as
            // ABCDEF1234567890WXYZ becomes ABCDEF…WXYZ, while an ID of exactly 16 characters is
            // shown whole.
            rawId.length > 16 -> rawId.take(6) + "…" + rawId.takeLast(4)
            else -> rawId
        }
        val avatarUrl = info?.profile?.avatarUrl.orEmpty()
        val tag = info?.tag.orEmpty()
        val note = info?.note.orEmpty()
        val benefits = info?.benefits.orEmpty()
        // The check-time text exists only when info is present; formatCheckTime receives now so
        // the caller controls the reference time.
        val checkedText = info?.let { formatCheckTime(it.checkedAt, now) }.orEmpty()
        // The first match wins: profile name, then status label, then a loading text, then a
        // not-yet-checked text. The title is therefore never empty.
        val title = when {
            name.isNotBlank() -> name
            info != null -> info.status.label
            loading -> "正在检查账号状态…"
            else -> "账号状态尚未检查"
        }
        // Holds at most two parts: the ID, plus one state hint. A refresh in progress outranks the
        // check time, which outranks the prompt to start a check. For example, info present and
        // loading gives "ID ABCDEF…WXYZ · 正在刷新…".
        val metaParts = buildList {
            if (maskedId.isNotBlank()) add("ID $maskedId")
            if (loading && info != null) add("正在刷新…")
            else if (checkedText.isNotBlank()) add(checkedText)
            else if (info == null && !loading) add("点击右侧按钮检查当前账号状态")
        }

        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(c.text.copy(alpha = 0.04f))
                .border(1.dp, c.outline.copy(alpha = 0.55f), RoundedCornerShape(14.dp))
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A non-blank URL goes to AccountAvatar, labelled with the name or, if the name is
                // blank, the title. Otherwise a same-sized circle placeholder keeps the row layout
                // unchanged.
                if (avatarUrl.isNotBlank()) {
                    AccountAvatar(
                        if (name.isBlank()) title else name,
                        avatarUrl,
                        Modifier.size(46.dp).clip(CircleShape).border(1.dp, c.outline.copy(alpha = 0.6f), CircleShape),
                        128
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .size(46.dp)
                            .clip(CircleShape)
                            .background(c.text.copy(alpha = 0.06f))
                            .border(1.dp, c.outline.copy(alpha = 0.5f), CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        if (name.isNotBlank()) {
                            // 头像占位：名称首字符（按码点取）大写
                            val initial = String(Character.toChars(name.trim().codePointAt(0))).uppercase(Locale.ROOT)
                            Text(text = initial, color = c.text.copy(alpha = 0.84f), fontSize = 17.sp, fontWeight = FontWeight.Medium)
                        } else {
                            NamedIcon("artist", Modifier.size(20.dp), c.textSecondary)
                        }
                    }
                }
                // Weight 1 gives this column all width left after the avatar, which pushes the
                // trailing slot to the right edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        // fill = false lets the title shrink and ellipsize when the status pill
                        // and tag need room, without stretching a short title across the row.
                        Text(
                            text = title,
                            modifier = Modifier.weight(1f, fill = false),
                            color = c.text, fontSize = 15.sp, fontWeight = FontWeight.Medium,
                            lineHeight = 20.sp, overflow = TextOverflow.Ellipsis, maxLines = 1
                        )
                        // The status pill appears only once info exists, so a loading card without
                        // data shows no pill.
                        if (info != null) {
                            Row(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(999.dp))
                                    .background(statusColor.copy(alpha = 0.14f))
                                    .border(1.dp, statusColor.copy(alpha = 0.36f), RoundedCornerShape(999.dp))
                                    .padding(horizontal = 8.dp, vertical = 3.dp),
                                horizontalArrangement = Arrangement.spacedBy(5.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Box(modifier = Modifier.size(6.dp).clip(CircleShape).background(statusColor))
                                Text(
                                    text = info.status.label,
                                    color = statusColor, fontSize = 11.sp, fontWeight = FontWeight.Medium, maxLines = 1
                                )
                            }
                        }
                        if (tag.isNotBlank()) {
                            Text(
                                text = tag,
                                modifier = Modifier
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(c.text.copy(alpha = 0.07f))
                                    .border(1.dp, c.outline.copy(alpha = 0.55f), RoundedCornerShape(6.dp))
                                    .padding(horizontal = 7.dp, vertical = 3.dp),
                                color = c.text.copy(alpha = 0.86f), fontSize = 11.sp, fontWeight = FontWeight.Medium, maxLines = 1
                            )
                        }
                    }
                    // Parts are joined with a middle dot and cut to one line, so a long ID and a
                    // long status hint cannot grow the card.
                    if (metaParts.isNotEmpty()) {
                        Text(
                            text = metaParts.joinToString(" · "),
                            color = c.textSecondary, fontSize = 12.sp, lineHeight = 17.sp,
                            overflow = TextOverflow.Ellipsis, maxLines = 1
                        )
                    }
                    if (note.isNotBlank()) {
                        // Only Invalid uses the error color and only Member uses the status color.
                        // Every other status, and a missing info, falls back to secondary text.
                        val noteColor = when (info?.status) {
                            AccountStatus.Unchecked -> c.textSecondary
                            AccountStatus.Invalid -> c.error
                            AccountStatus.Normal -> c.textSecondary
                            AccountStatus.Member -> statusColor
                            else -> c.textSecondary
                        }
                        Text(
                            text = note,
                            color = noteColor, fontSize = 12.sp, lineHeight = 17.sp,
                            overflow = TextOverflow.Ellipsis, maxLines = 2
                        )
                    }
                }
                // Called last inside the row, so its content sits right of the weighted column.
                // The empty-state hint in metaParts points the user at this slot.
                trailing()
            }
            // The divider and benefits block are skipped entirely when the list is empty,
            // including when info is null.
            if (benefits.isNotEmpty()) {
                Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(c.text.copy(alpha = 0.06f)))
                Column(verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.Start) {
                    Text(
                        text = "会员权益",
                        color = c.textSecondary, fontSize = 11.sp, fontWeight = FontWeight.Medium, letterSpacing = 1.sp
                    )
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        benefits.forEach { item ->
                            val enabled = item.enabled
                            // A disabled benefit uses the secondary color and a fainter fill (0.08
                            // instead of 0.14 alpha), so it still appears but reads as inactive.
                            val itemColor = if (enabled) c.text else c.textSecondary
                            Surface(shape = RoundedCornerShape(999.dp), color = itemColor.copy(alpha = if (enabled) 0.14f else 0.08f)) {
                                Text(text = item.label, modifier = Modifier.padding(horizontal = 9.dp, vertical = 4.dp), color = itemColor, style = MaterialTheme.typography.labelSmall, fontWeight = FontWeight.Medium)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 读取字符串数组：每项若是 String 则去掉首尾空白，丢弃空项；字段缺失时返回空列表
     */
    fun optTrimmedStrings(obj: JSONObject, key: String): List<String> {
        // optJSONArray yields null both when the key is missing and when the value is not an
        // array, and either case returns an empty list.
        val arr = obj.optJSONArray(key) ?: return emptyList()
        // Entries that are not strings, such as numbers or JSON null, fail the cast and are
        // dropped. Blank strings become empty after trim and are dropped too, so ["  a ", 3, "", "
        // "] gives ["a"].
        return (0 until arr.length()).mapNotNull { i ->
            (arr.opt(i) as? String)?.trim()?.takeIf { it.isNotEmpty() }
        }
    }

    /**
     * Unlike the card, this pill takes non-null info and shows statusText() rather than
     * status.label.
     */
    @Composable
    fun drawTitleBanner(info: PluginAccountInfo, modifier: Modifier = Modifier) {
        val c = LocalConfigColors.current
        val statusColor = resolveColor(info.status, c)
        val label = info.statusText()

        // Width is capped at 148dp and the text is ellipsized. The semantics content description
        // carries the full label, so accessibility services still get the complete text when it is
        // cut short.
        Row(
            modifier = modifier
                .widthIn(max = 148.dp)
                .clip(RoundedCornerShape(999.dp))
                .background(statusColor.copy(alpha = 0.12f))
                .border(1.dp, statusColor.copy(alpha = 0.32f), RoundedCornerShape(999.dp))
                .padding(horizontal = 8.dp, vertical = 3.dp)
                .semantics { contentDescription = label },
            horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.size(5.dp).clip(CircleShape).background(statusColor))
            Text(
                text = label,
                color = statusColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    // ── 3×3 矩阵求逆 ──────────────────────────────────────────────────────────

    fun invert3x3(m: FloatArray): FloatArray {
        // Reads the first nine entries in row-major order, so m[0..2] is the first row.
        val a = m[0]; val b = m[1]; val cc = m[2]
        val d = m[3]; val e = m[4]; val f = m[5]
        val g = m[6]; val h = m[7]; val ii = m[8]
        // c0, c1 and c2 are the signed cofactors of the first column entries a, d and g. They also
        // form the first row of the adjugate.
        val c0 = e * ii - h * f
        val c1 = h * cc - b * ii
        val c2 = b * f - e * cc
        // This is cofactor expansion down the first column. A singular matrix gives det 0, and the
        // float divisions below then produce infinities or NaN instead of throwing.
        val det = g * c2 + (d * c1 + a * c0)
        // The output has the same length as the input; any entries past index 8 stay 0.
        val out = FloatArray(m.size)
        // Each entry is a cofactor of the transposed position divided by det. For diag(2,4,5): det
        // = 40, out[0] = 20/40 = 0.5, out[4] = 10/40 = 0.25 and out[8] = 8/40 = 0.2.
        out[0] = c0 / det
        out[1] = c1 / det
        out[2] = c2 / det
        out[3] = (g * f - d * ii) / det
        out[4] = (ii * a - g * cc) / det
        out[5] = (cc * d - f * a) / det
        out[6] = (d * h - g * e) / det
        out[7] = (g * b - h * a) / det
        out[8] = (a * e - d * b) / det
        return out
    }
}
