/*
 * Builds the playlist action sheet, a bulleted text list, an item card and a footnote through the
 * composer object Composer, and derives state-description strings and text from a jy3 node's ny3
 * configuration values. Each composable-style method follows one path: it merges each argument's
 * change flag into a dirty mask, asks composer.S whether to run the body, caches values in slots
 * with P and l0, and finally gives composer.t()'s scope a lambda rebuilt from the original
 * arguments. hasToggleState and describeState read the same ny3 keys with the same precedence, and
 * importHints reads hint arrays from a plugin manifest.
 */
package unnamed

import android.content.res.Resources
import org.json.JSONObject
import tv.prism.MainActivity

object ConfigSaver {
    @JvmField
    val EMPTY_SLOT = HexFormatter(0)

    @JvmField
    val ANY_KEY = HexFormatter(17)

    lateinit var stackTrace: Array<StackTraceElement>

    // Playlist screen with play, shuffle, rename and delete actions plus the delete confirmation dialog.
    @JvmStatic
    fun SheetActions(
        activity: MainActivity,
        playlist: LocalPlaylist,
        onClose: u11,
        composer: Composer,
        changed: Int,
    ) {
        val songs = playlist.songs
        composer.d0(1684745119)
        // Each parameter adds one 3-bit group to changed: 4, 32 or 256 when composer.h reports it,
        // otherwise 2, 16 or 128. For example, if only onClose is reported, dirty gains 2 | 16 |
        // 256 = 274.
        val dirty = changed or (if (composer.h(activity)) 4 else 2) or (if (composer.h(playlist)) 32 else 16) or
            (if (composer.h(onClose)) 256 else 128)
        // 0x93 masks bit 0 and the low flag of each group. The second argument is false only when
        // every group holds its low flag and bit 0 is clear, that is when the masked value is 146.
        // When S returns false the body is bypassed and composer.V() runs instead.
        if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
            // Four holders follow the same pattern. P reads the stored slot, and a new hn3.q value
            // is created and stored with l0 when composer.f(playlist) is true or the slot still
            // holds the p20.a sentinel. As a result, a changed playlist resets the delete dialog,
            // the deleting flag, the rename flag and the error text.
            val deleteDialogChanged = composer.f(playlist)
            var deleteDialogSlot = composer.P()
            val empty = p20.a
            if (deleteDialogChanged || deleteDialogSlot === empty) {
                deleteDialogSlot = hn3.q(false)
                composer.l0(deleteDialogSlot)
            }
            val showDeleteDialog = deleteDialogSlot as jf2
            val deletingChanged = composer.f(playlist)
            var deletingSlot = composer.P()
            if (deletingChanged || deletingSlot === empty) {
                deletingSlot = hn3.q(false)
                composer.l0(deletingSlot)
            }
            val deleting = deletingSlot as jf2
            val renameChanged = composer.f(playlist)
            var renameSlot = composer.P()
            if (renameChanged || renameSlot === empty) {
                renameSlot = hn3.q(false)
                composer.l0(renameSlot)
            }
            val showRename = renameSlot as jf2
            val errorChanged = composer.f(playlist)
            var errorSlot = composer.P()
            if (errorChanged || errorSlot === empty) {
                errorSlot = hn3.q("")
                composer.l0(errorSlot)
            }
            val deleteError = errorSlot as jf2
            // The rename content lambda is built only while showRename holds true. Both branches
            // open a b0 group and close it with p(false), so the group calls match on either path.
            val renaming = showRename.value as Boolean
            var errorSuffix: String? = null
            val renameDialog: t10?
            if (renaming) {
                composer.b0(-745501076)
                renameDialog = br2.i0(2091669928, re(activity, playlist, showRename, onClose, 2), composer)
                composer.p(false)
            } else {
                composer.b0(-745196130)
                composer.p(false)
                renameDialog = null
            }
            val title = playlist.name
            // The subtitle joins a fixed prefix, the song count and a suffix, so 12 songs put 12
            // between the two literals.
            val subtitle = "本机 · " + songs.size + " 首"
            composer.b0(-162577108)
            val builder = z9.J()
            // hasSongs and emptyHint come from the same songs list. An empty playlist passes false
            // as the fifth ActionItem argument together with the non-empty hint; a playlist with
            // songs gets an empty hint.
            val hasSongs = !songs.isEmpty()
            val emptyHint = if (songs.isEmpty()) "这个歌单还没有歌曲" else ""
            // closeBits isolates onClose's group. It equals 256 exactly when composer.h(onClose)
            // set the high flag and no other bit of the group is set, and that forces the play,
            // shuffle and confirm lambdas to be rebuilt.
            val closeBits = dirty and 0x380
            val playAllChanged = (closeBits == 256) or composer.h(activity) or composer.h(playlist)
            var playAllSlot = composer.P()
            if (playAllChanged || playAllSlot === empty) {
                // Play-all and shuffle share the d60 constructor with the same captures and differ
                // only in the last argument, 0 versus 1.
                playAllSlot = d60(onClose, activity, playlist, 0)
                composer.l0(playAllSlot)
            }
            val playAll = playAllSlot as u11
            builder.add(ActionItem("播放全部", "play", false, emptyHint, hasSongs, null, playAll, 436))
            val canShuffle = !songs.isEmpty()
            val shuffleChanged = (closeBits == 256) or composer.h(activity) or composer.h(playlist)
            var shuffleSlot = composer.P()
            if (shuffleChanged || shuffleSlot === empty) {
                shuffleSlot = d60(onClose, activity, playlist, 1)
                composer.l0(shuffleSlot)
            }
            val shuffle = shuffleSlot as u11
            builder.add(ActionItem("随机播放", "shuffle", false, null, canShuffle, null, shuffle, 444))
            composer.b0(-133636891)
            // The rename action and the dismiss lambda are both td instances over showRename, told
            // apart by the argument 4 or 5. Each is recached only when composer.f(showRename) is
            // true or its slot is empty.
            val renameActionChanged = composer.f(showRename)
            var renameActionSlot = composer.P()
            if (renameActionChanged || renameActionSlot === empty) {
                renameActionSlot = td(showRename, 4)
                composer.l0(renameActionSlot)
            }
            val rename = renameActionSlot as u11
            builder.add(ActionItem("重命名歌单", "keyboard", false, null, false, ActionGroup.MANAGEMENT, rename, 108))
            composer.p(false)
            // The delete action is rebuilt when either deleteError or showDeleteDialog is reported
            // changed. e60 with argument 0 is used here, and e60 with argument 1 is used for the
            // dialog's cancel action.
            val deleteActionChanged = composer.f(deleteError) or composer.f(showDeleteDialog)
            var deleteActionSlot = composer.P()
            if (deleteActionChanged || deleteActionSlot === empty) {
                deleteActionSlot = e60(deleteError, showDeleteDialog, 0)
                composer.l0(deleteActionSlot)
            }
            val delete = deleteActionSlot as u11
            builder.add(ActionItem("删除歌单", "trash", false, null, false, null, delete, 348))
            // The resulting actions keep insertion order: play all, shuffle, rename, delete.
            val actions = z9.D(builder)
            composer.p(false)
            val dismissRenameChanged = composer.f(showRename)
            var dismissRenameSlot = composer.P()
            if (dismissRenameChanged || dismissRenameSlot === empty) {
                dismissRenameSlot = td(showRename, 5)
                composer.l0(dismissRenameSlot)
            }
            // (dirty shl 6) and 0xe000 moves onClose's group from 0x380 to bits 13 to 15. That is
            // the group for the fifth argument, which is where onClose is passed.
            pt4.L(
                title,
                subtitle,
                null,
                actions,
                onClose,
                null,
                renameDialog,
                dismissRenameSlot as u11,
                composer,
                (dirty shl 6) and 0xe000,
                36,
            )
            // The delete dialog is emitted only while showDeleteDialog holds true. The else branch
            // still opens a b0 group, so the p(false) after the if always has a group to close.
            if (showDeleteDialog.value as Boolean) {
                composer.b0(-744118197)
                val header = ev0.A("删除本机歌单「", playlist.name, "」？此操作无法撤销。")
                var error: String? = deleteError.value as String
                // A stored error accepted by c84.U is dropped, leaving the header alone as the
                // message. Otherwise a newline and the error follow the header: an error "x"
                // yields header + "\nx".
                if (c84.U(error)) {
                    error = null
                }
                if (error != null) {
                    errorSuffix = "\n" + error
                }
                val message = header + (errorSuffix ?: "")
                // While deleting holds true the button shows the in-progress label; otherwise it
                // shows the confirm text joined with the action name.
                val confirmLabel = if (deleting.value as Boolean) "处理中…" else "确认" + "删除歌单"
                val cancelChanged = composer.f(deleting) or composer.f(showDeleteDialog)
                var cancelSlot = composer.P()
                if (cancelChanged || cancelSlot === empty) {
                    cancelSlot = e60(deleting, showDeleteDialog, 1)
                    composer.l0(cancelSlot)
                }
                val cancel = cancelSlot as u11
                // The confirm lambda captures activity, both state holders, the playlist, onClose
                // and the label. It is rebuilt whenever any of them is reported changed or
                // closeBits equals 256.
                val confirmChanged = (closeBits == 256) or
                    (composer.f(deleting) or composer.f(deleteError) or composer.h(activity) or composer.h(playlist)) or
                    composer.f("删除歌单")
                var confirmSlot = composer.P()
                if (confirmChanged || confirmSlot === empty) {
                    val confirm = f60(activity, deleting, deleteError, playlist, onClose, "删除歌单")
                    composer.l0(confirm)
                    confirmSlot = confirm
                }
                sg3.n("删除歌单", message, confirmLabel, cancel, confirmSlot as u11, "trash", true, composer, 1572864, 0)
            } else {
                composer.b0(-754217501)
            }
            composer.p(false)
        } else {
            composer.V()
        }
        // The scope lambda receives the original changed value rather than dirty, together with
        // the same three arguments.
        val scope = composer.t()
        if (scope != null) {
            scope.d = ud(activity, playlist, onClose, changed, 2)
        }
    }

    /**
     * Returns true under the same conditions that let describeState fill a hint from ny3.K or
     * ny3.J. That means any ny3.K value at all, or a non-null ny3.J value when ny3.y is absent or
     * its a field is not 4.
     */
    @JvmStatic
    fun hasToggleState(item: jy3): Boolean {
        val metadata = item.d.n.g(ny3.K) as vh4?
        val direction = item.d.n.g(ny3.y) as tp3?
        return when {
            metadata != null -> true
            item.d.n.g(ny3.J) as Boolean? != null &&
                (direction == null || direction.a != 4) -> true
            else -> false
        }
    }

    // Packs the first float into the high 32 bits and the second into the low 32 bits.
    @JvmStatic
    fun packFloats(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or
            (second.toRawBits().toLong() and 0xFFFFFFFFL)

    // Builds a state description from the node's toggle, selection, progress and empty-text state.
    @JvmStatic
    fun describeState(
        item: jy3,
        resources: Resources,
    ): String? {
        // Hints are filled in precedence order. An explicit ny3.b value wins, then ny3.K, then
        // ny3.J, then ny3.c progress; each later stage writes only while explicitHint is still
        // null.
        val config = item.d.n
        var explicitHint: Any? = item.d.n.g(ny3.b)
        var emptyHint: String? = null
        val metadata = config.g(ny3.K) as vh4?
        val direction = config.g(ny3.y) as tp3?

        if (metadata != null) {
            // Ordinals 0 and 1 add a hint only when ny3.y's a field is 2. Ordinal 2 adds one
            // regardless of direction. Any other ordinal calls qt.c() and ends the method with
            // null.
            when (metadata.ordinal) {
                0 ->
                    if (direction != null && direction.a == 2 && explicitHint == null) {
                        explicitHint = resources.getString(2131361850)
                    }

                1 ->
                    if (direction != null && direction.a == 2 && explicitHint == null) {
                        explicitHint = resources.getString(2131361849)
                    }

                2 ->
                    if (explicitHint == null) {
                        explicitHint = resources.getString(2131361835)
                    }

                else -> {
                    qt.c()
                    return null
                }
            }
        }

        val shuffleSupported = config.g(ny3.J) as Boolean?
        if (shuffleSupported != null) {
            // A direction whose a field is 4 suppresses this hint. A true or false ny3.J value
            // each picks its own string resource.
            if ((direction == null || direction.a != 4) && explicitHint == null) {
                explicitHint =
                    if (shuffleSupported) {
                        resources.getString(2131361846)
                    } else {
                        resources.getString(2131361843)
                    }
            }
        }

        val playbackPosition = config.g(ny3.c) as mh3?
        if (playbackPosition != null) {
            // mh3.c is compared by identity and gets its own resource; any other value is turned
            // into a percentage.
            if (playbackPosition !== mh3.c) {
                if (explicitHint == null) {
                    val end = playbackPosition.b.a
                    var fraction: Float
                    // A zero end yields a fraction of 0 instead of dividing. The result is then
                    // held within 0 to 1; for example, a of 30 over an end of 120 gives 0.25.
                    if (end - 0.0f == 0.0f) {
                        fraction = 0.0f
                    } else {
                        fraction = (playbackPosition.a - 0.0f) / (end - 0.0f)
                    }
                    if (fraction < 0.0f) {
                        fraction = 0.0f
                    }
                    if (fraction > 1.0f) {
                        fraction = 1.0f
                    }
                    // Exactly 0 and 1 map straight to 0 and 100. Other fractions are rounded and
                    // passed to xu4.T with bounds 1 and 99, so 0.25 gives Math.round(25.0f) = 25
                    // before that call.
                    val percent =
                        if (fraction == 0.0f) 0 else if (fraction == 1.0f) 100 else xu4.T(Math.round(fraction * 100.0f), 1, 99)
                    explicitHint = resources.getString(2131361854, percent)
                }
            } else if (explicitHint == null) {
                explicitHint = resources.getString(2131361834)
            }
        }

        val editableKey = ny3.F
        // When config.c reports ny3.F, a jy3 copy with its second argument set to true is built
        // and its k().n is read. The empty-text resource is used only if ny3.a, ny3.B and ny3.F
        // are all absent or empty there.
        if (config.c(editableKey)) {
            val renderingState = jy3(item.a, true, item.c, item.d).k().n
            val labels = renderingState.g(ny3.a) as Collection<*>?
            if (labels == null || labels.isEmpty()) {
                val texts = renderingState.g(ny3.B) as Collection<*>?
                if (texts == null || texts.isEmpty()) {
                    val editable = renderingState.g(editableKey) as CharSequence?
                    if (editable == null || editable.length == 0) {
                        emptyHint = resources.getString(2131361848)
                    }
                }
            }
            // This assignment replaces any hint chosen above. With ny3.F reported, the result is
            // either the empty-text string or null.
            explicitHint = emptyHint
        }

        return explicitHint as String?
    }

    // Bulleted list of text lines.
    @JvmStatic
    fun StringList(
        items: List<String>,
        composer: Composer,
        changed: Int,
    ) {
        // The four q7 setters are applied through hq3.j to the column and to every row in the same
        // order: policy, locals, key hash, then hq3.i, then modifier.
        val modifierSetter = q7.P
        val keyHashSetter = q7.S
        val localsSetter = q7.Q
        val policySetter = q7.R
        composer.d0(-1923105339)
        // Only items contributes a group: 4 when composer.h reports it, else 2. (dirty and 3) != 2
        // is false only when the low flag alone is set and bit 0 is clear.
        val dirty = changed or (if (composer.h(items)) 4 else 2)
        if (composer.S(dirty and 1, (dirty and 3) != 2)) {
            val palette = composer.j(sg3.b) as Palette
            val base = ob2.a
            val columnModifier = s24.d(base, 1.0f)
            val columnPolicy = uz.a(ai(7.0f, qt(5)), q7.A, composer, 6)
            val columnHash = composer.T
            // The key is T xor T shifted right by 32, truncated to Int; every row and column below
            // derives its key the same way.
            val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocals = composer.l()
            val columnNode = rj3.C(composer, columnModifier)
            composer.f0()
            val inserting = composer.S
            val nodeFactory = xl1.g0
            // composer.S selects between k(nodeFactory) and o0() before the setters run, and the
            // same check repeats for every row.
            if (inserting) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            hq3.j(policySetter, composer, columnPolicy)
            hq3.j(localsSetter, composer, columnLocals)
            hq3.j(keyHashSetter, composer, columnKey)
            hq3.i(composer)
            hq3.j(modifierSetter, composer, columnNode)
            composer.b0(-1872451411)
            // An empty list emits the column with no rows. Each row holds an element built from
            // palette.accent with 0.7, a 9.0f spacer, and then the text with qp3.i(13) and
            // qp3.i(20); p(true) closes the row.
            for (item in items) {
                val rowModifier = s24.d(base, 1.0f)
                val rowPolicy = kq3.a(pt4.a, q7.x, composer, 0)
                val rowHash = composer.T
                val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
                val rowLocals = composer.l()
                val rowNode = rj3.C(composer, rowModifier)
                composer.f0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                hq3.j(policySetter, composer, rowPolicy)
                hq3.j(localsSetter, composer, rowLocals)
                hq3.j(keyHashSetter, composer, rowKey)
                hq3.i(composer)
                hq3.j(modifierSetter, composer, rowNode)
                ir.a(
                    nn.k(
                        br2.B(s24.j(mi1.k0(base, 0.0f, 8.0f, 0.0f, 0.0f, 13), 3.0f), cq3.a),
                        dz.c(0.7f, palette.accent),
                        rk.j,
                    ),
                    composer,
                    0,
                )
                zo3.a(composer, s24.m(base, 9.0f))
                qf4.b(
                    item, mm1(1.0f, true), dz.c(0.88f, palette.content), qp3.i(13), null, null, 0L, null, qp3.i(20), 0,
                    false, 0, 0, null, null, composer, 3072, 6, 130032,
                )
                composer.p(true)
            }
            // p(false) closes the b0 group around the loop and p(true) closes the column,
            // mirroring the order in which they were opened.
            composer.p(false)
            composer.p(true)
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = m4(changed, items)
        }
    }

    @JvmStatic
    fun resolveText(item: jy3): ng? {
        // The ny3.F value is preferred. The ny3.B list is handed to xy.X0, but that result is
        // returned only when ny3.F is absent, and the result is null when both are absent.
        val metadataValue =
            item.d.n.g(ny3.F) as ng?
        val metadataKeyMaybe =
            item.d.n.g(ny3.B) as List<*>?
        val list = metadataKeyMaybe?.let {
            xy.X0(it).let {
                it as ng?
            }
        }

        return metadataValue ?: list
    }

    // Card with leading content, a title, a subtitle and an optional colored tag.
    @JvmStatic
    fun ItemCard(
        title: String,
        subtitle: String,
        tag: String,
        tagColor: Long,
        leading: t10,
        composer: Composer,
        changed: Int,
    ) {
        composer.d0(-39241982)
        // Four parameters add the groups 4/2, 32/16, 256/128 and 2048/1024, with composer.e used
        // for the Long tagColor. leading adds no flag here, so its 8192 bit comes only from
        // changed.
        val dirty = changed or (if (composer.f(title)) 4 else 2) or (if (composer.f(subtitle)) 32 else 16) or
            (if (composer.f(tag)) 256 else 128) or (if (composer.e(tagColor)) 2048 else 1024)
        // 0x2493 masks bit 0 and each low flag, including 8192. The body is bypassed only when the
        // masked value equals 9362, meaning all five groups carry their low flag and bit 0 is
        // clear.
        if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
            val palette = composer.j(sg3.b) as Palette
            val base = ob2.a
            val fullWidth = s24.d(base, 1.0f)
            val surface = palette.surface
            val shape = rk.j
            val cardModifier = mi1.h0(
                li1.e(
                    nn.k(br2.B(nn.k(fullWidth, surface, shape), cq3.b(14.0f)), dz.c(0.04f, palette.content), shape),
                    1.0f,
                    dz.c(0.55f, palette.outline),
                    cq3.b(14.0f),
                ),
                14.0f,
                12.0f,
            )
            val centerY = q7.y
            val start = pt4.a
            val rowPolicy = kq3.a(start, centerY, composer, 48)
            val rowHash = composer.T
            val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
            val rowLocals = composer.l()
            val rowNode = rj3.C(composer, cardModifier)
            composer.f0()
            val inserting = composer.S
            val nodeFactory = xl1.g0
            if (inserting) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            val policySetter = q7.R
            hq3.j(policySetter, composer, rowPolicy)
            val localsSetter = q7.Q
            hq3.j(localsSetter, composer, rowLocals)
            val keyHashSetter = q7.S
            hq3.j(keyHashSetter, composer, rowKey)
            hq3.i(composer)
            val modifierSetter = q7.P
            hq3.j(modifierSetter, composer, rowNode)
            // leading is invoked with 6 inside the row. It is followed by a 12.0f spacer and then
            // the text column built with tl2.u(1.0f).
            leading.j(composer, 6)
            zo3.a(composer, s24.m(base, 12.0f))
            val textColumnModifier = tl2.u(1.0f)
            val textColumnPolicy = uz.a(ai(5.0f, qt(5)), q7.A, composer, 6)
            val textColumnHash = composer.T
            val textColumnKey = (textColumnHash xor (textColumnHash ushr 32)).toInt()
            val textColumnLocals = composer.l()
            val textColumnNode = rj3.C(composer, textColumnModifier)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            hq3.j(policySetter, composer, textColumnPolicy)
            hq3.j(localsSetter, composer, textColumnLocals)
            ev0.D(textColumnKey, composer, keyHashSetter, composer)
            hq3.j(modifierSetter, composer, textColumnNode)
            // (dirty and 0xe) forwards title's own flag group as the group of the first argument.
            qf4.b(
                title, null, palette.content, qp3.i(14), null, null, 0L, null, qp3.i(20), 2, false, 2, 0, null, null,
                composer, (dirty and 0xe) or 0xc00, 3126, 119794,
            )
            val subtitleRowModifier = s24.d(base, 1.0f)
            val subtitleRowPolicy = kq3.a(start, centerY, composer, 48)
            val subtitleRowHash = composer.T
            val subtitleRowKey = (subtitleRowHash xor (subtitleRowHash ushr 32)).toInt()
            val subtitleRowLocals = composer.l()
            val subtitleRowNode = rj3.C(composer, subtitleRowModifier)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            hq3.j(policySetter, composer, subtitleRowPolicy)
            hq3.j(localsSetter, composer, subtitleRowLocals)
            ev0.D(subtitleRowKey, composer, keyHashSetter, composer)
            hq3.j(modifierSetter, composer, subtitleRowNode)
            val subtitleModifier = tl2.u(1.0f)
            val subtitleColor = palette.secondaryContent
            val subtitleSize = qp3.i(12)
            val subtitleLineHeight = qp3.i(17)
            // Shifting right by 3 moves subtitle's 0x70 group to 0xe for the subtitle text. The
            // 0x380 part of the same shifted value carries tagColor's 0x1c00 group into the third
            // argument's slot for the tag text.
            val shiftedDirty = dirty shr 3
            qf4.b(
                subtitle, subtitleModifier, subtitleColor, subtitleSize, null, null, 0L, null, subtitleLineHeight, 2,
                false, 1, 0, null, null, composer, (shiftedDirty and 0xe) or 0xc00, 3126, 119792,
            )
            // The tag and its 12.0f gap are emitted only when c84.U rejects tag. Otherwise an
            // empty b0 group stands in, so the following p(false) always closes one group.
            if (!c84.U(tag)) {
                tl2.q(composer, -420036719, base, 12.0f, composer)
                val tagSize = qp3.i(11)
                // (dirty shr 6) and 0xe moves tag's 0x380 group down to the group of the first
                // argument.
                qf4.b(
                    tag,
                    mi1.h0(nn.k(br2.B(base, cq3.b(6.0f)), dz.c(0.12f, tagColor), shape), 8.0f, 3.0f),
                    tagColor, tagSize, null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer,
                    ((dirty shr 6) and 0xe) or 0xc00 or (shiftedDirty and 0x380), 3072, 122864,
                )
            } else {
                composer.b0(-504496994)
            }
            composer.p(false)
            ev0.G(composer, true, true, true)
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = n03(title, subtitle, tag, tagColor, leading, changed)
        }
    }

    /**
     * Returns j01.r, the same value Footnote passes as the fifth qf4.b argument.
     */
    @JvmStatic
    fun footnoteWeight(): j01 =
        j01.r

    // Small footnote text followed by extra content in the same column.
    @JvmStatic
    fun Footnote(
        text: String,
        content: t10,
        composer: Composer,
        changed: Int,
    ) {
        composer.d0(336169448)
        // Footnote adds no flags of its own: only changed is tested, and the body is bypassed when
        // its 0x13 bits equal 18.
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
            val palette = composer.j(sg3.b) as Palette
            val columnModifier = mi1.k0(s24.d(ob2.a, 1.0f), 0.0f, 20.0f, 0.0f, 0.0f, 13)
            val columnPolicy = uz.a(ai(8.0f, qt(5)), q7.A, composer, 6)
            val columnHash = composer.T
            val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocals = composer.l()
            val columnNode = rj3.C(composer, columnModifier)
            composer.f0()
            if (composer.S) {
                composer.k(xl1.g0)
            } else {
                composer.o0()
            }
            hq3.j(q7.R, composer, columnPolicy)
            hq3.j(q7.Q, composer, columnLocals)
            hq3.j(q7.S, composer, columnKey)
            hq3.i(composer)
            hq3.j(q7.P, composer, columnNode)
            val color = dz.c(0.9f, palette.secondaryContent)
            val fontSize = qp3.i(11)
            val spacing = qp3.h(1.4)
            qf4.b(
                text, null, color, fontSize, j01.r, null, spacing, null, 0L, 0, false, 0, 0, null, null, composer,
                12782598, 0, 130898,
            )
            // content is invoked inside the column after the text, receiving wz.a and 54.
            content.i(wz.a, composer, 54)
            composer.p(true)
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = ba(text, content, changed, 15)
        }
    }

    @JvmStatic
    fun importHints(item: MusicPlugin): List<String> {
        // optJSONObject returns null when hints is missing or is not a JSON object, and the method
        // then returns jq0.n.
        val hints: JSONObject =
            item.manifest.optJSONObject("hints")
                ?: return jq0.n
        val stylePlaylist =
            parseStringList(
                hints,
                "importPlaylist",
            )
        // importMusicSheet is read only when importPlaylist yields an empty list. importMusicItem
        // is always read, and both lists pass through xy.h1 and then xy.R0.
        return xy.R0(xy.h1(stylePlaylist.ifEmpty { parseStringList(hints, "importMusicSheet") }, parseStringList(hints, "importMusicItem")))
    }
}
