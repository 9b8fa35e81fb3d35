/*
 * Collects Compose helpers for focus handling, press and long-press handling, hover and selection
 * highlights, and list scrolling as static members of one object. The composable helpers take a
 * composer plus changed and defaults bit masks. In changed, each parameter owns a three-bit field
 * that says whether the caller already knows it changed. In defaults, each set bit means the
 * built-in value replaces the argument. Per-call state lives in remembered slots, read one after
 * another in a fixed order, and a remembered object is rebuilt only when one of its inputs is
 * reported changed. The plain functions turn focus requests into booleans, link the first
 * available focus slot, scroll a list item into view and build distinct string keys.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object ComposeUtils2 {
    /** The modifier with one more element after it (the MV seek area's focusable element on a TV). */
    @JvmStatic
    fun withElement(modifier: Modifier, element: Modifier): Modifier = modifier.then(element)

    /** A settings row that its requester brings into view; the stand-in lays nothing out. */
    @JvmStatic
    fun bringIntoView(modifier: Modifier, requester: Callback3): Modifier = modifier

    /** The queue panel's close button (NowPlayingScreen) carries its focus requester. */
    @JvmStatic
    fun f(modifier: Modifier, requester: Callback3): Modifier = Elements.focusRequester(modifier, requester)

    /** The pressed/focused indication of a row. */
    @JvmStatic
    fun indication(modifier: Modifier, indication: Any?): Modifier = Borders.indication(modifier, indication)

    /** Asks a focus place for the focus (NavigationSyncRoutine's name); true when it took it. */
    @JvmStatic
    fun selectSearch(target: Callback3?): Boolean = FocusRestore.tryRequestFocus(target)

    /**
     * Single holder returned by currentLocal, so every caller gets the same instance.
     */
    @JvmField
    val sharedLocal: LocalHolder = LocalHolder(LocalDefaultFactory(2))

    /**
     * Fixed set of the five confirm keys (centre, enter, numpad enter, space, select), built once
     * when the object is initialised.
     */
    @JvmField
    val confirmKeys: Set<*> = SetFactory.of(
        arrayOf(
            Color3(CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_DPAD_CENTER)),
            Color3(CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_ENTER)),
            Color3(CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_NUMPAD_ENTER)),
            Color3(CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_SPACE)),
            Color3(CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_BUTTON_SELECT))
        )
    )

    /**
     * Shape that focusLift uses when bit 1 of its defaults mask is set.
     */
    @JvmField
    val defaultLiftShape: ButtonStyle = DpFactory.fromPercent(16.0f)

    /**
     * Remembers a supplier for fallbackTarget and hands everything to autoFocusEffect. When bit 8
     * of defaults is set, immediate is forced to true. The restart scope records the same
     * arguments, so a recomposition of only this call replays them with the original changed and
     * defaults masks.
     */
    @JvmStatic
    fun autoFocus(
        enabled: Boolean,
        target: Callback3?,
        fallbackTarget: Callback3?,
        immediate: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        var immediateValue = immediate
        composer.startRestartGroup(783488891)
        // Builds the dirty mask field by field: enabled owns bits 1 to 3, target bits 4 to 6,
        // fallbackTarget bits 7 to 9 and immediate bits 10 to 12. A field the caller left at zero
        // is filled by asking the composer, giving 2 for same or 4 for different in the enabled
        // field, and 16/32, 128/256 and 1024/2048 in the others.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changedBoolean(enabled)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedObject(target)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedObject(fallbackTarget)) 256 else 128)
        }
        val immediateDefault = defaults and 8
        if (immediateDefault != 0) {
            // A defaulted immediate gets both bits of its field set (0xc00), so it counts as
            // settled and is never compared.
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedBoolean(immediateValue)) 2048 else 1024)
        }
        // 0x493 picks bit 0 plus the low "same" bit of each field. The masked value equals 1170
        // only when all four parameters are reported unchanged and bit 0 is clear, and only then
        // may the body be skipped. Example: if enabled changed, its field holds 4, the masked
        // value is 1172 and the body runs.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            if (immediateDefault != 0) {
                immediateValue = true
            }
            var supplier = composer.rememberedValue()
            // The supplier is rebuilt when fallbackTarget is reported different (256 in its field)
            // or on first composition. Otherwise the remembered one is reused, so autoFocusEffect
            // sees a stable instance.
            if ((dirty and 0x380) == 256 || supplier === EmptyMarker.marker) {
                supplier = FocusTargetSupplier(fallbackTarget, 0)
                composer.updateRememberedValue(supplier)
            }
            // 0x1c7e keeps the enabled, target and immediate fields but clears bit 0 and bits 7 to
            // 9. The third argument here is the supplier, not fallbackTarget, so autoFocusEffect
            // must compare it itself.
            autoFocusEffect(enabled, target, supplier as Action, immediateValue, composer, dirty and 0x1c7e)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The stored block carries the possibly defaulted immediateValue together with the
            // original masks.
            scope.block = AutoFocusRestart(enabled, target, fallbackTarget, immediateValue, changed, defaults)
        }
    }

    /**
     * Reads the keyboard controller, window focus and input mode from composition locals and keeps
     * a remembered requested flag and focus task. The task is launched keyed on enabled, window
     * focus and immediate.
     */
    @JvmStatic
    fun autoFocusEffect(
        enabled: Boolean,
        target: Callback3?,
        targetProvider: Action?,
        immediate: Boolean,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-1245388161)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changedBoolean(enabled)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedObject(target)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            // The provider is compared by instance, unlike target, which is compared as an object.
            dirty = dirty or (if (composer.changedInstance(targetProvider)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedBoolean(immediate)) 2048 else 1024)
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val keyboard = composer.consume(KeyboardLocals.controller) as KeyboardHandle
            val windowFocused = (composer.consume(DensityKey.localWindowInfo) as Gate).isVisible()
            val inputMode = composer.consume(UiLocals.inputMode) as Helper
            val latestProvider = AnimateKt.rememberUpdatedState(targetProvider, composer)
            val empty = EmptyMarker.marker
            var requestedSlot = composer.rememberedValue()
            // The requested flag starts false and is created only once. Every rebuilt
            // AutoFocusTask receives this same instance, so its value outlives task rebuilds.
            if (requestedSlot === empty) {
                requestedSlot = AnimateKt.mutableOf(false)
                composer.updateRememberedValue(requestedSlot)
            }
            val requested = requestedSlot as MutableValue<Any?>
            // The task is rebuilt in either of two cases. One is that enabled (4 in bits 1 to 3),
            // immediate (2048) or target (32) was reported different. The other is that window
            // focus, input mode, keyboard or the latest-provider holder differ from the last
            // composition.
            val taskChanged = ((dirty and 0xe) == 4) or ((dirty and 0x1c00) == 2048) or
                composer.changedBoolean(windowFocused) or composer.changedInstance(inputMode) or
                composer.changedObject(keyboard) or ((dirty and 0x70) == 32) or
                composer.changedObject(latestProvider)
            var taskSlot = composer.rememberedValue()
            if (taskChanged || taskSlot === empty) {
                taskSlot = AutoFocusTask(
                    enabled, immediate, windowFocused, inputMode, keyboard, target, requested, latestProvider, null
                )
                composer.updateRememberedValue(taskSlot)
            }
            // Restarts the focus task whenever one of the three keys changes
            Effects.launchedEffect3(enabled, windowFocused, immediate, taskSlot as SuspendBlock, composer)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = AutoFocusEffectRestart(enabled, target, targetProvider, immediate, changed)
        }
    }

    /** The frame clock of the coroutine context (FrameClocks.of). */
    @JvmStatic
    fun frameClock(context: kotlin.coroutines.CoroutineContext): FrameClocks.Clock = FrameClocks.of(context)

    /**
     * One attempt of RetryLoopCoroutine mode 0 (a compiled body, which passes itself): the detail
     * page's row at index, the first one a page load brought, takes the focus (row 0 through the
     * list's first-row requester, the others through their keyed requesters); with retry, it is
     * tried on each of up to four frames until the row has composed.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runAttempt(activity: tv.prism.MainActivity?, state: LibraryState?, retry: Boolean, index: Int, continuation: kotlin.coroutines.Continuation<*>): Any? {
        val attempt: suspend () -> Unit = {
            for (frame in 0 until if (retry) 4 else 1) {
                val song = activity!!.detailItems.value.getOrNull(index)
                val requester = if (index == 0) state!!.firstItemHandler else song?.let { state!!.obtainTaskChannel(it.key) }
                if (Callback3.requestFocus(requester)) break
                FrameClocks.Clock.withFrameNanos { }
            }
        }
        return attempt.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }

    /**
     * The search page's pending selection (RetryingSuspendTask, a compiled body, which passes
     * itself): when the page shows results for the query (either list holds some), the result list
     * scrolls to index and its place (secondaryGate) is asked for the focus; focused tells whether
     * it took it. A blank query or no results select nothing.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun selectItemAt(query: String, results: List<Any?>, sources: List<Any?>, handles: AudioItem, focused: MutableState<Boolean>, index: Int, continuation: kotlin.coroutines.Continuation<*>): Any? {
        val select: suspend () -> Unit = {
            if (query.isNotBlank() && (results.isNotEmpty() || sources.isNotEmpty())) {
                handles.retryGate.scrollToItem(index)
                focused.value = Callback3.requestFocus(handles.secondaryGate)
            }
        }
        return select.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }

    /** Asks the requester for the focus; false (never a failure) when it cannot take it. */
    @JvmStatic
    fun isEnabledSafe(requester: Callback3?): Boolean = runCatching { Callback3.requestFocus(requester) }.getOrDefault(false)

    /** isEnabledSafe for a requester read from an untyped map (LibraryState.pageEntries: PluginRetryCoroutine). */
    @JvmStatic
    fun isEnabledSafe(requester: Any?): Boolean = isEnabledSafe(requester as Callback3?)

    @JvmStatic
    fun setFlag(state: MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }

    /**
     * Tracks hover and focus, optionally scales the element while it is focused, and draws a
     * highlight through FocusLiftDraw. Defaults bits: 1 uses defaultLiftShape, 2 sets scale to
     * 1.035, and 4 drops the tint so the theme's default tint is used.
     */
    @JvmStatic
    fun focusLift(
        modifier: Modifier,
        shape: ButtonStyle?,
        scale: Float,
        tint: Color2?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ): Modifier {
        val liftShape = if ((defaults and 1) != 0) defaultLiftShape else shape
        var liftScale = scale
        if ((defaults and 2) != 0) {
            liftScale = 1.035f
        }
        val tintOverride = if ((defaults and 4) != 0) null else tint
        val colors = composer.consume(AuraUi.paletteLocal) as PrismColors
        val mode = composer.consume(AuraUi.performanceLocal) as PerformanceMode
        val color = if (tintOverride != null) tintOverride.packedValue else colors.accent
        val empty = EmptyMarker.marker
        // The focused flag is written by the focus-change callback below and read by both the lift
        // animation and the draw step.
        var focusedSlot = composer.rememberedValue()
        if (focusedSlot === empty) {
            focusedSlot = AnimateKt.mutableOf(false)
            composer.updateRememberedValue(focusedSlot)
        }
        val focused = focusedSlot as MutableValue<Any?>
        val trackerSlot = composer.rememberedValue()
        val tracker = (if (trackerSlot === empty) RememberKit.rememberTracker(composer) else trackerSlot) as InteractionTracker
        val hovered = ModifierKit.observeHover(tracker, composer)
        var layer: Modifier = Modifier.INSTANCE
        // A scale of exactly 1 needs no lift layer, so layer stays the empty modifier. Both
        // branches still open a replace group, so the slots read in the else branch stay inside
        // their own group.
        if (liftScale == 1.0f) {
            composer.startReplaceGroup(1857257320)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(1856559665)
            val effectsEnabled = composer.consume(AuraUi.animationsEnabledLocal) as Boolean
            val pause = composer.consume(AppLocals.pauseProvider) as Action
            val scaleProvider = composer.consume(AppLocals.scaleProvider) as Action
            // Lite mode or disabled effects skip the lift animation
            val instant = !(mode != PerformanceMode.Lite && effectsEnabled)
            // Example: in normal mode, a newly focused element animates progress from 0 to 1 over
            // 90 ms. In Lite mode, or with effects off, the duration is 0 and the scale jumps.
            val duration = if (instant) 0 else 90
            val targetProgress = if (focused.value as Boolean) 1.0f else 0.0f
            val progress = FloatAnimations.animateTo(
                targetProgress,
                AnimationSpecs.timed(duration, 2, Easings.standard),
                "focus lift",
                composer
            )
            // The layer is replaced when the timing, the pause or scale providers, or the animated
            // progress change. Scale sits in bits 7 to 9: it is compared only when the caller's
            // bits are inconclusive, and a reported 256 forces a rebuild.
            val layerChanged = composer.changedBoolean(instant) or composer.changedObject(pause) or
                composer.changedObject(scaleProvider) or composer.changedObject(progress) or
                (((changed and 0x380) xor 0x180) > 256 && composer.changedFloat(liftScale) || (changed and 0x180) == 256)
            var layerSlot = composer.rememberedValue()
            if (layerChanged || layerSlot === empty) {
                layerSlot = FocusLiftLayer(instant, pause, scaleProvider, liftScale, progress)
                composer.updateRememberedValue(layerSlot)
            }
            layer = ModifierKit.withLayer(layer, layerSlot as ValueCallback)
            composer.endGroup(false)
        }
        // The chain order is hover tracking on the incoming modifier, then the focus callback,
        // then the lift layer, with the draw step wrapped around all of them last.
        val hoverModifier = HoverKit.trackHover(modifier, tracker)
        var focusSlot = composer.rememberedValue()
        if (focusSlot === empty) {
            // Created only once, so the callback that writes into focused keeps its identity
            // across recompositions.
            focusSlot = FlagUpdater(focused, 17)
            composer.updateRememberedValue(focusSlot)
        }
        val focusAware = Elements.onFocusChanged(hoverModifier, focusSlot as ValueCallback).then(layer)
        // Shape uses bits 4 to 6 under the same rule: it is compared when the caller's bits are
        // inconclusive, and a reported 32 forces a rebuild.
        val shapeChanged = ((changed and 0x70) xor 0x30) > 32 && composer.changedObject(liftShape) || (changed and 0x30) == 32
        // The draw object captures the shape, colors, mode, tint, focused and hovered. Mode is
        // compared by ordinal and the tint as a Long.
        val drawChanged = composer.changedObject(hovered) or shapeChanged or composer.changedObject(colors) or
            composer.changedInt(mode.ordinal) or composer.changedLong(color)
        var drawSlot = composer.rememberedValue()
        if (drawChanged || drawSlot === empty) {
            drawSlot = FocusLiftDraw(liftShape, colors, mode, color, focused, hovered)
            composer.updateRememberedValue(drawSlot)
        }
        return DrawKit.drawWith(focusAware, drawSlot as ValueCallback)
    }

    /** Scrolls the list to item index (animated or not: the stand-in lays nothing out, so both jump). */
    @JvmStatic
    suspend fun scrollToItem(list: ListScrollState, index: Int, animate: Boolean) {
        list.scrollToItem(index)
    }

    /** Sets a node's two focus neighbours (SwitchLambda kind 0's focus-properties block). */
    @JvmStatic
    fun link(links: FocusLinks, first: Callback3?, second: Callback3?) {
        links.setFirstLink(first)
        links.setSecondLink(second)
    }

    // Links the first available slot through the first link setter
    @JvmStatic
    fun linkFirstAvailable(links: FocusLinks, vararg slots: FocusSlot?) {
        val length = slots.size
        var i = 0
        var slot: FocusSlot? = null
        // Scans left to right and stops at the first non-null slot whose isAvailable is true. For
        // (null, unavailable A, available B, available C) it picks B. With no slots, or none
        // available, slot ends null and links is left unchanged.
        while (true) {
            if (i >= length) {
                slot = null
                break
            }
            slot = slots[i]
            if (slot != null && slot.isAvailable()) {
                break
            }
            i++
        }
        if (slot != null) {
            links.setFirstLink(slot.target)
        }
    }

    /**
     * Appends the slot's element, then attaches the same target that requestSlot and the link
     * helpers read from the slot.
     */
    @JvmStatic
    fun focusSlot(modifier: Modifier, slot: FocusSlot): Modifier {
        return Elements.focusRequester(modifier.then(FocusSlotElement(slot)), slot.target)
    }

    /**
     * Applies LayerEffects only when three things hold: enabled is true, the effects local is true
     * and the pause provider currently yields false. Otherwise modifier is returned unchanged.
     */
    @JvmStatic
    fun effectLayer(modifier: Modifier, enabled: Boolean, composer: Composer): Modifier {
        val pause = composer.consume(AppLocals.pauseProvider) as Action
        var effectsOn = false
        if (enabled) {
            // The effects local is read only when enabled, inside its own replace group. The
            // disabled branch opens an empty group, so both paths keep the same group shape.
            composer.startReplaceGroup(-1930447109)
            effectsOn = composer.consume(AuraUi.animationsEnabledLocal) as Boolean
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(285683002)
            composer.endGroup(false)
        }
        // The pause flag is sampled once per call, during composition, not on each frame.
        return if (effectsOn && !(pause.invoke() as Boolean)) LayerEffects.applyTo(modifier) else modifier
    }

    /**
     * Returns the same sharedLocal instance on every call.
     */
    @JvmStatic
    fun currentLocal(): LocalHolder {
        return sharedLocal
    }

    /**
     * Returns a pointer-input element whose handler gets the scroll state, a task scope and an
     * edge band of 64 density units converted to pixels.
     */
    @JvmStatic
    fun edgeAutoScroll(state: ListScrollState, scope: TaskScope, composer: Composer): Modifier {
        val edge = (composer.consume(UiLocals.density) as Density).dpToPx(64.0f)
        // The same three values act as the element's keys and as the triggers for rebuilding the
        // handler. A density change that alters edge therefore produces both a new key and a new
        // handler.
        val keys = arrayOf<Any?>(state, scope, edge)
        val handlerChanged = composer.changedInstance(scope) or composer.changedObject(state) or composer.changedFloat(edge)
        var handlerSlot = composer.rememberedValue()
        if (handlerChanged || handlerSlot === EmptyMarker.marker) {
            handlerSlot = EdgeScrollHandler(scope, state, edge)
            composer.updateRememberedValue(handlerSlot)
        }
        val handler = handlerSlot as PointerInputEventHandler
        return PointerInputElement(null, null, keys, handler, 3)
    }

    @JvmStatic
    fun withoutFocusFlag(modifier: Modifier): Modifier {
        return modifier.then(FocusFlagElement(false))
    }

    // Links the first available slot through the second link setter
    @JvmStatic
    fun linkSecondAvailable(links: FocusLinks, vararg slots: FocusSlot?) {
        val length = slots.size
        var i = 0
        var slot: FocusSlot? = null
        while (true) {
            if (i >= length) {
                slot = null
                break
            }
            slot = slots[i]
            if (slot != null && slot.isAvailable()) {
                break
            }
            i++
        }
        if (slot != null) {
            links.setSecondLink(slot.target)
        }
    }

    /** Points a focus-properties target scope at requester (where the focus enters otherwise). */
    @JvmStatic
    fun dismissFirstEnabled(scope: Any, requester: Callback3?) {
        (scope as TargetScope).assign(requester)
    }

    /** The same with two requesters: the first that a shown node carries, else the last. */
    @JvmStatic
    fun dismissFirstEnabled(scope: Any, first: Callback3?, second: Callback3?) {
        (scope as TargetScope).assign(if (first != null && first.isAttached()) first else second)
    }

    /**
     * Attaches an indication and a pointer-input press handler that share one interaction tracker.
     * Defaults bit 1 replaces gestureKey with Unit as the pointer key. Bit 2 replaces the tracker
     * with a remembered one; otherwise the given tracker is used, and it may be null.
     */
    @JvmStatic
    fun pressGesture(
        modifier: Modifier,
        gestureKey: Any?,
        interactionTracker: InteractionTracker?,
        onPress: Action,
        composer: Composer,
        changed: Int,
        defaults: Int
    ): Modifier {
        var key: Any? = gestureKey
        if ((defaults and 1) != 0) {
            key = Unit
        }
        val empty = EmptyMarker.marker
        var tracker = interactionTracker
        if ((defaults and 2) != 0) {
            val trackerSlot = composer.rememberedValue()
            tracker = (if (trackerSlot === empty) RememberKit.rememberTracker(composer) else trackerSlot) as InteractionTracker
        }
        // The handler reaches onPress only through this holder, so it reads the newest callback.
        val latestPress = AnimateKt.rememberUpdatedState(onPress, composer)
        val indicated = IndicationKit.apply(modifier, tracker, composer.consume(IndicationKit.local) as IndicationKind)
        // The tracker sits in bits 7 to 9: it is compared only when the caller's bits are
        // inconclusive, and a reported 256 forces a new handler.
        val handlerChanged = (((changed and 0x380) xor 0x180) > 256 && composer.changedObject(tracker) || (changed and 0x180) == 256) or
            composer.changedObject(latestPress)
        var handlerSlot = composer.rememberedValue()
        if (handlerChanged || handlerSlot === empty) {
            handlerSlot = PressGestureHandler(tracker, 1, latestPress)
            composer.updateRememberedValue(handlerSlot)
        }
        return PointerInputKit.withPointerInput(indicated, key, tracker, handlerSlot as PointerInputEventHandler)
    }

    /**
     * Draws a rounded highlight behind a row, with a strength that follows selection and hover.
     * Defaults bit 2 sets minAlpha to 0 and bit 4 sets useAlternateTint to false.
     */
    @JvmStatic
    fun rowWash(
        modifier: Modifier,
        selected: Boolean,
        minAlpha: Float,
        useAlternateTint: Boolean,
        cornerRadius: Float,
        composer: Composer,
        changed: Int,
        defaults: Int
    ): Modifier {
        var alpha = 0.0f
        val floorAlpha = if ((defaults and 2) != 0) 0.0f else minAlpha
        val alternate = if ((defaults and 4) != 0) false else useAlternateTint
        val colors = composer.consume(AuraUi.paletteLocal) as PrismColors
        val effectsEnabled = composer.consume(AuraUi.animationsEnabledLocal) as Boolean
        val mode = composer.consume(AuraUi.performanceLocal) as PerformanceMode
        val pause = composer.consume(AppLocals.pauseProvider) as Action
        val trackerSlot = composer.rememberedValue()
        val empty = EmptyMarker.marker
        val tracker = (if (trackerSlot === empty) RememberKit.rememberTracker(composer) else trackerSlot) as InteractionTracker
        val hovered = ModifierKit.observeHover(tracker, composer)
        val color = if (alternate) colors.glow else colors.accent
        // Target alpha is 1 when selected, 0.45 when hovered and 0 otherwise, and never below
        // floorAlpha. Example: a row that is not selected, is hovered and has minAlpha 0.6 gets
        // max(0.45, 0.6) = 0.6.
        if (selected) {
            alpha = 1.0f
        } else if (hovered.value as Boolean) {
            alpha = 0.45f
        }
        val targetAlpha = Math.max(alpha, floorAlpha)
        // The 80 ms animation applies only outside Lite mode, with effects on and while not
        // selected, so a newly selected row shows its wash at once.
        val animatedAlpha = FloatAnimations.animateTo(
            targetAlpha,
            AnimationSpecs.timed(if (mode != PerformanceMode.Lite && effectsEnabled && !selected) 80 else 0, 2, Easings.standard),
            "row wash",
            composer
        )
        val shape = DpFactory.fromPercent(cornerRadius)
        // Hover is tracked on the incoming modifier and the result is clipped to the rounded shape
        // before the draw step is added.
        val clipped = ComposableLambda.clip(HoverKit.trackHover(modifier, tracker), shape)
        val alphaChanged = composer.changedFloat(alpha) or composer.changedInt(mode.ordinal)
        // Selected uses bits 4 to 6, where a report of 32 forces a rebuild, and cornerRadius uses
        // bits 13 to 15, where 16384 does. Both are compared only when the caller's bits are
        // inconclusive.
        val drawChanged = (((changed and 0x70) xor 0x30) > 32 && composer.changedBoolean(selected) || (changed and 0x30) == 32) or
            alphaChanged or composer.changedObject(pause) or composer.changedFloat(targetAlpha) or
            composer.changedObject(animatedAlpha) or
            (((changed and 0xe000) xor 0x6000) > 16384 && composer.changedFloat(cornerRadius) || (changed and 0x6000) == 16384) or
            composer.changedLong(color)
        var drawSlot = composer.rememberedValue()
        if (drawChanged || drawSlot === empty) {
            val draw = RowWashDraw(alpha, mode, selected, pause, targetAlpha, cornerRadius, color, animatedAlpha)
            composer.updateRememberedValue(draw)
            drawSlot = draw
        }
        return DrawKit.drawWith(clipped, drawSlot as ValueCallback)
    }

    /**
     * Returns a remembered pair of pixel distances: the edge distance (12 when defaults bit 2 is
     * set) and a fixed 12-unit gap, both converted through the current density. The pair is
     * replaced only when either pixel value changes, so a density change yields a new object.
     */
    @JvmStatic
    fun rememberEdgeDistances(distance: Float, composer: Composer, defaults: Int): EdgeDistances {
        val edgeDistance = if ((defaults and 2) != 0) 12.0f else distance
        val density = composer.consume(UiLocals.density) as Density
        val edgePixels = density.dpToPx(edgeDistance)
        val gapPixels = density.dpToPx(12.0f)
        val distancesChanged = composer.changedFloat(edgePixels) or composer.changedFloat(gapPixels)
        var distancesSlot = composer.rememberedValue()
        if (distancesChanged || distancesSlot === EmptyMarker.marker) {
            distancesSlot = EdgeDistances(edgePixels, gapPixels)
            composer.updateRememberedValue(distancesSlot)
        }
        return distancesSlot as EdgeDistances
    }

    /**
     * A detail page list's jump keys (PlaybackScreenLambda kind 0, ActivityKeyHandler): the
     * list's modifier and the jump, which takes a key and a target; the target either requests the
     * focus itself or gives the requester to focus, and the jump answers whether the key was taken.
     */
    @JvmStatic
    fun p(composer: Composer): InputMethodState {
        var slot = composer.rememberedValue()
        if (slot === EmptyMarker.marker) {
            val jump = Callback2 { _, target ->
                when (val to = (target as Action).invoke()) {
                    is Callback3 -> Callback3.request(to)
                    else -> true
                }
            }
            slot = InputMethodState(Modifier.INSTANCE, jump)
            composer.updateRememberedValue(slot)
        }
        return slot as InputMethodState
    }

    /**
     * Attaches a remembered focus target and a focus-change callback that keeps focusState and the
     * target in step, chained after the given modifier. focusState sits in bits 4 to 6, and a
     * report of 32 forces a new callback.
     */
    @JvmStatic
    fun syncFocus(modifier: Modifier, focusState: MutableState<Any?>, composer: Composer, changed: Int): Modifier {
        val targetSlot = composer.rememberedValue()
        val empty = EmptyMarker.marker
        val target = (if (targetSlot === empty) RememberKit.rememberFocusTarget(composer) else targetSlot) as Callback3
        val attached = Elements.focusRequester(Modifier.INSTANCE, target)
        val syncChanged = ((changed and 0x70) xor 0x30) > 32 && composer.changedObject(focusState) || (changed and 0x30) == 32
        var syncSlot = composer.rememberedValue()
        if (syncChanged || syncSlot === empty) {
            syncSlot = FocusStateSync(focusState, target)
            composer.updateRememberedValue(syncSlot)
        }
        return modifier.then(Elements.onFocusChanged(attached, syncSlot as ValueCallback))
    }

    /**
     * Builds a GestureKey from a reader and a suspend updater that share one remembered
     * PressGestureState. Because gestureState comes from its own slot and keeps its identity, the
     * changedObject checks normally stay false after the first composition and both wrappers are
     * reused.
     */
    @JvmStatic
    fun rememberGestureKey(composer: Composer): GestureKey {
        var stateSlot = composer.rememberedValue()
        val empty = EmptyMarker.marker
        if (stateSlot === empty) {
            stateSlot = PressGestureState()
            composer.updateRememberedValue(stateSlot)
        }
        val gestureState = stateSlot as PressGestureState
        val readerChanged = composer.changedObject(gestureState)
        var readerSlot = composer.rememberedValue()
        if (readerChanged || readerSlot === empty) {
            readerSlot = GestureStateReader(gestureState)
            composer.updateRememberedValue(readerSlot)
        }
        val reader = readerSlot as GestureStateReader
        val updaterChanged = composer.changedObject(gestureState)
        var updaterSlot = composer.rememberedValue()
        if (updaterChanged || updaterSlot === empty) {
            updaterSlot = GestureStateUpdater(17, gestureState)
            composer.updateRememberedValue(updaterSlot)
        }
        val updater = updaterSlot as SuspendBlock
        return GestureKey(reader, updater)
    }

    // Requests focus on the supplied target; a failed request counts as false
    @JvmStatic
    fun tryRequest(targetProvider: Action): Boolean {
        // A null target returns false without a request.
        val target = targetProvider.invoke() as Callback3?
        if (target != null) {
            var result: Any?
            try {
                result = Callback3.request(target)
            } catch (e: Throwable) {
                result = false
            }
            // A thrown exception counts as false. Otherwise the
            // request's own result is returned as a Boolean.
            return result as Boolean
        }
        return false
    }

    // Tries to focus right away, otherwise retries for up to one second
    @JvmStatic
    suspend fun requestOrWait(target: Callback3?, transform: ValueCallback?): Boolean {
        var result: Any?
        try {
            result = Callback3.request(target)
        } catch (e: Throwable) {
            result = false
        }
        // An immediate success returns true without starting the timed block.
        if (result as Boolean) {
            return true
        }
        // FocusRetryBlock receives transform and target and runs under a 1000 ms limit. A null
        // outcome counts as false.
        val outcome = TimeoutKit.runWithTimeout(1000L, FocusRetryBlock(transform, target, null, 2)) as Boolean?
        return outcome ?: false
    }

    @JvmStatic
    fun requestSlot(slot: FocusSlot?): Boolean {
        // A missing or unavailable slot answers false without attempting a request.
        if (slot == null || !slot.isAvailable()) {
            return false
        }
        var result: Any?
        try {
            result = Callback3.request(slot.target)
        } catch (e: Throwable) {
            result = false
        }
        return result as Boolean
    }

    // Scrolls just enough to bring the item fully inside the viewport margins
    @JvmStatic
    suspend fun bringIntoView(state: ListScrollState, index: Int, animate: Boolean) {
        val layout = state.layoutInfo()
        val items: Iterable<*> = layout.visibleItems
        val viewportEnd = layout.viewportEnd
        val viewportStart = layout.viewportStart
        val iterator = items.iterator()
        var found: Any?
        do {
            if (!iterator.hasNext()) {
                found = null
                break
            }
            found = iterator.next()
        } while ((found as ListEntry).index != index)
        val item = found as ListEntry?
        if (item == null) {
            if (animate) {
                state.animateToItem(index)
            } else {
                ListScrollState.scrollToIndex(index, state)
            }
        } else {
            // endMargin is 3% of the viewport length, clamped to 20..32. A 1000 px viewport gives
            // 30; a 400 px one gives 12, which is raised to 20.
            var endMargin = ListUtils.coerceIn(((viewportEnd - viewportStart) * 0.03f).toInt(), 20, 32)
            val negativeStart = -viewportStart
            // A negative viewportStart means space before the content, and its size becomes the
            // start margin. Otherwise the start margin equals endMargin.
            val startMargin = if (negativeStart > 0) negativeStart else endMargin
            val afterPadding = layout.afterPadding
            // With padding after the content, the end margin is at least the leading space but
            // never larger than afterPadding.
            if (afterPadding > 0) {
                endMargin = Math.max(negativeStart, endMargin)
                if (afterPadding <= endMargin) {
                    endMargin = afterPadding
                }
            }
            var delta = 0
            // Index 0 aligns to the very start (top 0) instead of leaving a margin.
            val top = if (index == 0) 0 else viewportStart + startMargin
            val bottom = viewportEnd - endMargin
            val offset = item.offset
            // An item above top scrolls back by a negative delta. An item overflowing bottom
            // scrolls forward by the smaller of its overflow and its room above top, so a tall
            // item keeps its start visible. Example: viewport 0..1000 with margins 30. An item at
            // 900 of size 200 overflows by 130 and has 870 of room, so delta 130 puts its end at
            // 970. An item at 100 of size 1000 has 70 of room, so delta 70 puts its start at 30.
            if (offset < top) {
                delta = offset - top
            } else {
                val itemEnd = item.size + offset
                if (itemEnd > bottom) {
                    val overflow = itemEnd - bottom
                    val roomAbove = offset - top
                    if (roomAbove >= 0) {
                        delta = roomAbove
                    }
                    if (overflow <= delta) {
                        delta = overflow
                    }
                }
            }
            // No scroll happens when the item already fits between the margins.
            if (delta != 0) {
                if (animate) {
                    ScrollKit.animateBy(state, delta, AnimationSpecs.springy(0.0f, 0.0f, null, 7))
                } else {
                    ScrollKit.scrollBy(state, delta)
                }
            }
        }
    }

    /**
     * Appends the flag element set to true; withoutFocusFlag appends the same element with false.
     */
    @JvmStatic
    fun withFocusFlag(modifier: Modifier): Modifier {
        return modifier.then(FocusFlagElement(true))
    }

    /**
     * Tracks focus in a remembered flag through a focus-change callback and feeds that flag to
     * rowWash as the selected value. It uses a 10-unit corner radius and the default tint, and
     * defaults 2 makes rowWash use a zero floor alpha.
     */
    @JvmStatic
    fun focusRowWash(modifier: Modifier, composer: Composer, changed: Int, defaults: Int): Modifier {
        var focusedSlot = composer.rememberedValue()
        val empty = EmptyMarker.marker
        if (focusedSlot === empty) {
            focusedSlot = AnimateKt.mutableOf(false)
            composer.updateRememberedValue(focusedSlot)
        }
        val focused = focusedSlot as MutableValue<Any?>
        var updaterSlot = composer.rememberedValue()
        if (updaterSlot === empty) {
            updaterSlot = FlagUpdater(focused, 16)
            composer.updateRememberedValue(updaterSlot)
        }
        // (changed shl 6) and 0xfc00 moves bits 4 to 9 of changed into rowWash's bits 10 to 15 and
        // drops the rest. With changed 6, where only the modifier field is set, the result is 0,
        // so rowWash compares selected and cornerRadius itself.
        return rowWash(
            Elements.onFocusChanged(modifier, updaterSlot as ValueCallback),
            focused.value as Boolean,
            0.0f,
            false,
            10.0f,
            composer,
            (changed shl 6) and 0xfc00,
            2
        )
    }

    /**
     * Makes an element clickable with a hand cursor, a focus target and optional tap interception.
     * It takes a plain click path when onLongClick is null and a combined click and long-press
     * path otherwise. Defaults bits: 2 drops onLongClick, 4 drops role and 8 forces interceptTaps
     * to true.
     */
    @JvmStatic
    fun pressable(
        modifier: Modifier,
        onClick: Action,
        onLongClick: Action?,
        role: ItemRole?,
        interceptTaps: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int
    ): Modifier {
        val cursor = DrawKit.handCursor
        // This replace group wraps the whole body and each return path must close it, which is why
        // the short path ends two groups.
        composer.startReplaceGroup(844984779)
        val longClick = if ((defaults and 2) != 0) null else onLongClick
        val itemRole = if ((defaults and 4) != 0) null else role
        var intercept = interceptTaps
        if ((defaults and 8) != 0) {
            intercept = true
        }
        val latestClick = AnimateKt.rememberUpdatedState(onClick, composer)
        val empty = EmptyMarker.marker
        var pressedSlot = composer.rememberedValue()
        if (pressedSlot === empty) {
            pressedSlot = AnimateKt.mutableOf(false)
            composer.updateRememberedValue(pressedSlot)
        }
        val pressed = pressedSlot as MutableValue<Any?>
        // tapConsumed is a plain mutable ref, created once and shared by the tap interceptor and
        // every ClickDispatch built below.
        var tapSlot = composer.rememberedValue()
        if (tapSlot === empty) {
            val flag = BoolRef()
            tapSlot = flag
            flag.value = false
            composer.updateRememberedValue(tapSlot)
        }
        val tapConsumed = tapSlot as BoolRef
        val targetSlot = composer.rememberedValue()
        val target = (if (targetSlot === empty) RememberKit.rememberFocusTarget(composer) else targetSlot) as Callback3
        val inputMode = composer.consume(UiLocals.inputMode) as Helper
        val tapModifier: Modifier
        // When intercepting, a TapInterceptor pointer handler is placed ahead of the click
        // handling. It is rebuilt only if the tapConsumed instance changes, and that instance is
        // remembered.
        if (intercept) {
            composer.startReplaceGroup(138795581)
            val interceptorChanged = composer.changedInstance(tapConsumed)
            var interceptorSlot = composer.rememberedValue()
            if (interceptorChanged || interceptorSlot === empty) {
                interceptorSlot = TapInterceptor(1, tapConsumed)
                composer.updateRememberedValue(interceptorSlot)
            }
            val handler = interceptorSlot as PointerInputEventHandler
            tapModifier = PointerInputElement(Unit, null, null, handler, 6)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(139503807)
            composer.endGroup(false)
            tapModifier = Modifier.INSTANCE
        }
        // The short path chains the cursor, the interceptor, the focus target, a flag callback on
        // focus change and a single ClickDispatch passed to clickableWith.
        if (longClick == null) {
            composer.startReplaceGroup(139573774)
            val base = Elements.focusRequester(CursorKit.withCursor(modifier, cursor).then(tapModifier), target)
            var flagSlot = composer.rememberedValue()
            if (flagSlot === empty) {
                flagSlot = FlagUpdater(pressed, 18)
                composer.updateRememberedValue(flagSlot)
            }
            val focusAware = Elements.onFocusChanged(base, flagSlot as ValueCallback)
            // The dispatch is rebuilt when any of these change: tapConsumed, intercept (bits 13 to
            // 15, where 16384 forces a rebuild), input mode, modifier (bits 1 to 3, where 4 does)
            // or the latest onClick holder.
            val clickChanged = composer.changedInstance(tapConsumed) or
                (((changed and 0xe000) xor 0x6000) > 16384 && composer.changedBoolean(intercept) || (changed and 0x6000) == 16384) or
                composer.changedInstance(inputMode) or
                (((changed and 0xe) xor 6) > 4 && composer.changedObject(modifier) || (changed and 6) == 4) or
                composer.changedObject(latestClick)
            var clickSlot = composer.rememberedValue()
            if (clickChanged || clickSlot === empty) {
                val dispatch = ClickDispatch(tapConsumed, intercept, inputMode, modifier, pressed, target, latestClick, 2)
                composer.updateRememberedValue(dispatch)
                clickSlot = dispatch
            }
            val result = ModifierKit.clickableWith(focusAware, false, null, itemRole, clickSlot as Action, 11)
            composer.endGroup(false)
            composer.endGroup(false)
            return result
        }
        // This empty group balances the one the short path opens, so both paths keep a similar
        // group layout.
        composer.startReplaceGroup(118138359)
        composer.endGroup(false)
        val latestLongClick = AnimateKt.rememberUpdatedState(longClick, composer)
        val trackerSlot = composer.rememberedValue()
        val tracker = (if (trackerSlot === empty) RememberKit.rememberTracker(composer) else trackerSlot) as InteractionTracker
        // Press state for the long-press path, each created once: the press interaction starts
        // null, the press offset 0, the pointer id -1 and the longPressed flag false.
        var pressInteractionSlot = composer.rememberedValue()
        if (pressInteractionSlot === empty) {
            pressInteractionSlot = AnimateKt.mutableOf(null)
            composer.updateRememberedValue(pressInteractionSlot)
        }
        val pressInteraction = pressInteractionSlot as MutableValue<Any?>
        var offsetSlot = composer.rememberedValue()
        if (offsetSlot === empty) {
            offsetSlot = LongHolder(0L)
            composer.updateRememberedValue(offsetSlot)
        }
        val pressOffset = offsetSlot as LongHolder
        var pointerSlot = composer.rememberedValue()
        if (pointerSlot === empty) {
            pointerSlot = IntHolder(-1)
            composer.updateRememberedValue(pointerSlot)
        }
        val pointerId = pointerSlot as IntHolder
        var longPressedSlot = composer.rememberedValue()
        if (longPressedSlot === empty) {
            longPressedSlot = AnimateKt.mutableOf(false)
            composer.updateRememberedValue(longPressedSlot)
        }
        val longPressed = longPressedSlot as MutableValue<Any?>
        val base = Elements.focusRequester(CursorKit.withCursor(modifier, cursor).then(tapModifier), target)
        var trackSlot = composer.rememberedValue()
        if (trackSlot === empty) {
            // PressFocusTracker and LongPressHandler receive these same holders and the same
            // tracker, so focus handling and gesture detection share one press state.
            val focusTracker = PressFocusTracker(pressed, pressInteraction, tracker, pressOffset, pointerId, longPressed, 2)
            composer.updateRememberedValue(focusTracker)
            trackSlot = focusTracker
        }
        val focusAware = Elements.onFocusChanged(base, trackSlot as ValueCallback)
        val gestureChanged = composer.changedObject(latestLongClick) or composer.changedObject(latestClick)
        var gestureSlot = composer.rememberedValue()
        if (gestureChanged || gestureSlot === empty) {
            gestureSlot = LongPressHandler(tracker, pressOffset, pointerId, longPressed, pressInteraction, latestLongClick, latestClick)
            composer.updateRememberedValue(gestureSlot)
        }
        // The long-press handler is installed through detectDrag on the focus-aware chain, before
        // combinedClickableWith adds the click handling.
        val withGestures = EffectKit.detectDrag(focusAware, gestureSlot as ValueCallback)
        val indication = composer.consume(IndicationKit.local) as IndicationKind
        val tapChanged = composer.changedInstance(tapConsumed)
        // Field checks shared by both dispatches: intercept lives in bits 13 to 15 and modifier in
        // bits 1 to 3.
        val interceptMask = (changed and 0xe000) xor 0x6000
        val interceptChanged = interceptMask > 16384 && composer.changedBoolean(intercept) || (changed and 0x6000) == 16384
        val inputChanged = tapChanged or interceptChanged or composer.changedInstance(inputMode)
        val modifierMask = (changed and 0xe) xor 6
        val modifierChanged = modifierMask > 4 && composer.changedObject(modifier) || (changed and 6) == 4
        val longActionChanged = inputChanged or modifierChanged or composer.changedObject(latestLongClick)
        var longActionSlot = composer.rememberedValue()
        if (longActionChanged || longActionSlot === empty) {
            // The long-click and click dispatches differ only in the action holder and the final
            // argument, 0 versus 1.
            longActionSlot = ClickDispatch(tapConsumed, intercept, inputMode, modifier, pressed, target, latestLongClick, 0)
            composer.updateRememberedValue(longActionSlot)
        }
        val longAction = longActionSlot as Action
        val clickChanged = composer.changedInstance(tapConsumed) or
            (interceptMask > 16384 && composer.changedBoolean(intercept) || (changed and 0x6000) == 16384) or
            composer.changedInstance(inputMode) or
            (modifierMask > 4 && composer.changedObject(modifier) || (changed and 6) == 4) or
            composer.changedObject(latestClick)
        var clickSlot = composer.rememberedValue()
        if (clickChanged || clickSlot === empty) {
            val dispatch = ClickDispatch(tapConsumed, intercept, inputMode, modifier, pressed, target, latestClick, 1)
            composer.updateRememberedValue(dispatch)
            clickSlot = dispatch
        }
        val result = ModifierKit.combinedClickableWith(
            withGestures, tracker, indication, itemRole, longAction, clickSlot as Action, 428
        )
        composer.endGroup(false)
        return result
    }

    // Maps items to keys and suffixes repeats with "#n" so each key is distinct
    @JvmStatic
    fun uniqueKeys(list: List<*>, transform: ValueCallback): ArrayList<String> {
        // counts records how often each raw key has been seen so far. The first occurrence keeps
        // its key and each later one gets the previous count appended. Example: a, b, a, a gives
        // a, b, a#1, a#2, and an empty list gives an empty result.
        val counts = HashMap<String, Int>(list.size)
        val keys = ArrayList<String>(CollectionKit.sizeOrDefault(list, 10))
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            var key = transform.invoke(iterator.next()) as String
            val existing = counts[key]
            val count = existing ?: 0
            counts[key] = count + 1
            if (count != 0) {
                key = key + "#" + count
            }
            keys.add(key)
        }
        return keys
    }

    // Links the first available slot through the third link setter
    @JvmStatic
    fun linkThirdAvailable(links: FocusLinks, vararg slots: FocusSlot?) {
        val length = slots.size
        var i = 0
        var slot: FocusSlot? = null
        while (true) {
            if (i >= length) {
                slot = null
                break
            }
            slot = slots[i]
            if (slot != null && slot.isAvailable()) {
                break
            }
            i++
        }
        if (slot != null) {
            links.setThirdLink(slot.target)
        }
    }

    /** The requester UP moves the focus to from the element (a song list's first row: the first bar button there is). */
    @JvmStatic
    fun addSection(options: FocusOptions, section: Callback3?) {
        options.up = section
    }

    /** Lets target (a focus requester) move the focus to this element. */
    @JvmStatic
    fun withAction(modifier: Modifier, target: Callback3?): Modifier {
        return if (target == null) modifier else Elements.focusRequester(modifier, target)
    }

    /** Clips the content to the element's bounds; the stand-in draws nothing outside them anyway. */
    @JvmStatic
    fun clipped(modifier: Modifier): Modifier {
        return modifier
    }

    /** Makes the element able to take the focus (a text field or button the remote can reach). */
    @JvmStatic
    fun makeFocusable(modifier: Modifier): Modifier {
        return Elements.focusable(modifier, true)
    }

    /** A row's pressed look, driven by the screen's press state (the stand-in draws none). */
    @JvmStatic
    fun withPressState(modifier: Modifier, pressState: MutableStateValue<*>, composer: Composer, changed: Int): Modifier = modifier

    /** The screen's first row: the handle that the screen focuses first (config page overview). */
    @JvmStatic
    fun focusSlot(modifier: Modifier, handle: Callback3): Modifier = Elements.focusRequester(modifier, handle)

    /** A border (li1.e) of width and color along shape: the account error card's frame. */
    @JvmStatic
    fun cachedBoolean(modifier: Modifier, width: Float, color: Long, shape: ButtonStyle): Modifier = li1.e(modifier, width, color, shape)

    /** A list section's own modifier (SectionConfig.modifier; ComposeLambda2's load-more row), the plain one without. */
    @JvmStatic
    fun modifierOf(modifier: Modifier?): Modifier = modifier ?: Modifier.INSTANCE

    /** A list section's key handler on its modifier (SectionConfig.handler), none leaving it as it is. */
    @JvmStatic
    fun withHandler(modifier: Modifier, handler: ComposableFunction?): Modifier = if (handler == null) modifier else Elements.onKeyEvent(modifier, handler)
}

/** The options pluginRetryCoroutineWithCounter hands ComposeUtils.runAction: it names no option. */
object DefaultActionOptions
