/*
 * Implements a ComposableFunction whose behaviour is chosen by the kind field set at construction.
 * invoke switches on kind, casts its argument and the four stored slots to the types that branch
 * expects, and runs that branch's step. The branches cover animation frame callbacks, wiring of
 * previous, next, current and fallback actions on an ActionSelector, listener registration,
 * drawing of a gradient border, centred text and a progress bar, merging of source lists, and
 * pulling a link out of a map. The slots have no fixed meaning across kinds: each branch reads
 * them in its own order, so the constructor used and the kind passed must match the branch that
 * later reads them.
 */
package unnamed;

import kotlin.Pair;

import kotlin.Triple;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.view.SurfaceView;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds four untyped slots. Because kind decides how each slot is cast, a slot holding the wrong
 * type fails with a ClassCastException on the first invoke rather than at construction.
 */
public final class CaseTask implements ComposableFunction, ValueCallback {
    /**
     * Fixed at construction. Values 0 to 18 select a named branch, and any other value falls
     * through to the default progress-bar drawing branch.
     */
    public final int kind;
    /**
     * Slot meaning depends on kind. For example, kind 18 reads first as the Action3 to launch and
     * second as the SubscriptionController.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds the kind 18 link-import task. The action goes into first, while the controller, scope
     * and state fill second to fourth in the order that branch reads them.
     */
    public CaseTask(SubscriptionController subscriptionController, CoroutineScope coroutineScope4, MutableState mutableState, Action3 action3) {
        this.kind = 18;
        this.second = subscriptionController;
        this.third = coroutineScope4;
        this.fourth = mutableState;
        this.first = action3;
    }

    @Override // unnamed.ComposableFunction
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ActionSelector actionSelector = (ActionSelector) obj;
                Action3 action3 = (Action3) this.first;
                Callback3 callback3 = (Callback3) this.second;
                Callback3 callback32 = (Callback3) this.third;
                Callback3 callback33 = (Callback3) this.fourth;
                actionSelector.getClass();
                // The current action is set before Checks.requestFirstEnabled is called, and the
                // three callbacks are passed in slot order: second, third, fourth.
                actionSelector.setCurrent(action3);
                Checks.requestFirstEnabled(actionSelector, callback3, callback32, callback33);
                return Unit.INSTANCE;
            case 1:
                ActiveAnimation activeAnimation = (ActiveAnimation) obj;
                AnimationState animationState = (AnimationState) this.first;
                AnimationTarget animationState2 = (AnimationTarget) this.second;
                ComposableFunction composableFunction = (ComposableFunction) this.third;
                BooleanRef booleanRef = (BooleanRef) this.fourth;
                // The frame is synchronised with the target first; evaluate then works on the
                // frame's value and its result is compared with that same value.
                AnimationLoop.syncState(activeAnimation, animationState.current);
                MutableState itemsFlow = activeAnimation.valueState;
                Object evaluate = AnimationState.evaluate(animationState, itemsFlow.getValue());
                // If evaluation leaves the value unchanged, only the optional callback runs and
                // the animation keeps going. Otherwise the evaluated value is written to both
                // targets, the callback runs, the animation is finished, and the shared flag is
                // set.
                if (ObjectUtils.equal(evaluate, itemsFlow.getValue())) {
                    if (composableFunction != null) {
                        composableFunction.invoke(animationState);
                    }
                } else {
                    animationState.current.state.setValue(evaluate);
                    animationState2.state.setValue(evaluate);
                    if (composableFunction != null) {
                        composableFunction.invoke(animationState);
                    }
                    activeAnimation.finish();
                    // This flag is only ever set to true here and is never cleared in this code.
                    booleanRef.value = true;
                }
                return Unit.INSTANCE;
            case 2:
                ScopeOwner scopeOwner2 = (ScopeOwner) obj;
                LifecycleOwner3 lifecycleOwner3 = (LifecycleOwner3) this.first;
                ReferenceHolder referenceHolder = (ReferenceHolder) this.second;
                TextFieldValue textFieldValue = (TextFieldValue) this.third;
                ActionFunction actionFunction = (ActionFunction) this.fourth;
                // Registration happens only when the owner is ready; either way the result is
                // Outcome(1).
                if (lifecycleOwner3.isReady()) {
                    ListenerHolder listenerHolder = lifecycleOwner3.listener;
                    PlaybackViewModelAction playbackViewModelAction = lifecycleOwner3.actionOne;
                    PlaybackViewModelAction playbackViewModelAction2 = lifecycleOwner3.actionTwo;
                    // The binding receives this reference before the token exists. The token is
                    // stored into it after registration, so anything reading it through the
                    // binding sees the token only from that point on.
                    ValueRef valueRef = new ValueRef(0);
                    ListenerBinding listenerBinding = new ListenerBinding(listenerHolder, playbackViewModelAction, valueRef, 2);
                    ListenerService listenerService = referenceHolder.service;
                    listenerService.register(textFieldValue, actionFunction, listenerBinding, playbackViewModelAction2);
                    ListenerToken listenerToken = new ListenerToken(referenceHolder, listenerService);
                    // The same token ends up in three places: the holder's pending slot, the
                    // binding's reference and the owner's token field.
                    referenceHolder.pending.set(listenerToken);
                    valueRef.element = listenerToken;
                    lifecycleOwner3.token = listenerToken;
                }
                return new Outcome(1);
            case 3:
                ActiveAnimation activeAnimation3 = (ActiveAnimation) obj;
                FloatRef floatRef = (FloatRef) this.first;
                FloatTransform floatTransform = (FloatTransform) this.second;
                FloatRef floatRef2 = (FloatRef) this.third;
                Sink sink = (Sink) this.fourth;
                float f = 0.5f;
                // The delta is the frame value minus the last value kept in the first FloatRef.
                // That ref is then advanced to the frame value, so the next frame measures only
                // its own movement.
                float floatValue = ((Number) activeAnimation3.valueState.getValue()).floatValue() - floatRef.value;
                float clamp = floatTransform.clamp(floatValue);
                floatRef.value = ((Number) activeAnimation3.valueState.getValue()).floatValue();
                // Stores the spec's data for the current interpolator into the second FloatRef, so
                // after the animation stops it still holds the value from the last frame.
                floatRef2.value = ((Number) activeAnimation3.spec.second.invoke(activeAnimation3.interpolator)).floatValue();
                // If clamping cut the delta by more than half a unit, the animation is finished. A
                // delta of 10 clamped to 4 differs by 6 and stops it; a delta of 4.3 clamped to 4
                // differs by 0.3 and continues.
                if (Math.abs(floatValue - clamp) > f) {
                    activeAnimation3.finish();
                }
                sink.getClass();
                return Unit.INSTANCE;
            case 4:
                Flag sourceHolder = (Flag) obj;
                ComposableFunction composableFunction2 = (ComposableFunction) this.first;
                Callback3 callback34 = (Callback3) this.second;
                HomePageFocus homePageFocus = (HomePageFocus) this.third;
                CoroutineScope coroutineScope42 = (CoroutineScope) this.fourth;
                sourceHolder.getClass();
                // Nothing happens unless the node is focused; when it is, the function receives
                // the callback's action.
                if (sourceHolder.isFocused()) {
                    composableFunction2.invoke(callback34.action);
                    // The timed sequence is launched only when the focus list is empty but has
                    // room, that is, count 0 and capacity above 0.
                    if (homePageFocus.list.count() == 0 && homePageFocus.list.capacity() > 0) {
                        CoroutineUtils.launch(coroutineScope42, null, null, new TimedSequence(homePageFocus, null, 1), 3);
                    }
                }
                return Unit.INSTANCE;
            case 5:
                // obj is a frame time. When the held state is non-null, its value replaces obj as
                // the time used for play-time maths, while lastTimestamp is still rebased from
                // obj.
                long longValue = ((Long) obj).longValue();
                ReadOnlyState animState = (MutableState) this.first;
                PopupVisibility popupVisibility = (PopupVisibility) this.second;
                FloatRef floatRef3 = (FloatRef) this.third;
                CoroutineScope coroutineScope43 = (CoroutineScope) this.fourth;
                ReadOnlyState animState2 = (ReadOnlyState) animState.getValue();
                long longValue2 = animState2 != null ? ((Number) animState2.getValue()).longValue() : longValue;
                long j = popupVisibility.lastTimestamp;
                ObjectList objectList = popupVisibility.items;
                // All entries are rebased when no timestamp has been recorded yet (the
                // Long.MIN_VALUE sentinel) or when the scope's frame factor differs from the
                // cached one. Every entry is then marked dirty, so it picks a new start offset
                // below.
                if (j == Long.MIN_VALUE || floatRef3.value != ComposeHelper.frameOf(coroutineScope43.getCoroutineContext())) {
                    popupVisibility.lastTimestamp = longValue;
                    Object[] objArr = objectList.elements;
                    int i = objectList.size;
                    for (int i2 = 0; i2 < i; i2++) {
                        ((AnimatedEntry) objArr[i2]).dirty = true;
                    }
                    floatRef3.value = ComposeHelper.frameOf(coroutineScope43.getCoroutineContext());
                }
                float f2 = floatRef3.value;
                // A factor of zero snaps every entry to its spec's initial value and leaves it
                // dirty; visibleState is not touched on this path.
                if (f2 == 0.0f) {
                    Object[] objArr2 = objectList.elements;
                    int i3 = objectList.size;
                    for (int i4 = 0; i4 < i3; i4++) {
                        AnimatedEntry animatedEntry = (AnimatedEntry) objArr2[i4];
                        Object obj4 = animatedEntry.spec.initial;
                        animatedEntry.output.setValue(obj4);
                        animatedEntry.dirty = true;
                    }
                } else {
                    // Elapsed time is divided by the factor. With time 1000, last timestamp 400
                    // and factor 2, play time is (1000 - 400) / 2 = 300, and the cast truncates
                    // toward zero.
                    long j2 = (long) ((longValue2 - popupVisibility.lastTimestamp) / f2);
                    Object[] objArr3 = objectList.elements;
                    int i5 = objectList.size;
                    // Stays true only if every entry has finished after this frame.
                    boolean z = true;
                    for (int i6 = 0; i6 < i5; i6++) {
                        AnimatedEntry animatedEntry2 = (AnimatedEntry) objArr3[i6];
                        if (!animatedEntry2.finished) {
                            animatedEntry2.holder.value.setValue(Boolean.FALSE);
                            // A dirty entry starts its clock at the current play time, so its own
                            // elapsed time j3 begins at zero.
                            if (animatedEntry2.dirty) {
                                animatedEntry2.dirty = false;
                                animatedEntry2.startOffset = j2;
                            }
                            long j3 = j2 - animatedEntry2.startOffset;
                            animatedEntry2.output.setValue(animatedEntry2.spec.valueAt(j3));
                            AnimationSpec animationSpec2 = animatedEntry2.spec;
                            animationSpec2.getClass();
                            // Entries that have finished are skipped on later frames and keep
                            // their last output.
                            animatedEntry2.finished = CoroutineHelper.isFinished(animationSpec2, j3);
                        }
                        if (!animatedEntry2.finished) {
                            z = false;
                        }
                    }
                    // visibleState is true while any entry is still running. With an empty list z
                    // stays true, so visibility becomes false.
                    popupVisibility.visibleState.setValue(Boolean.valueOf(!z));
                }
                return Unit.INSTANCE;
            case 6:
                ScopeOwner scopeOwner = (ScopeOwner) obj;
                ChannelHolder channelHolder = (ChannelHolder) this.first;
                // Replaces any earlier observer binding on the channel holder and passes the
                // holder on as a kind 7 Step.
                channelHolder.observer = new ObserverBinding((ActionNode) this.second, (SubcomposeStateHolder) this.third, (ObserverHelper) this.fourth);
                return new Step(7, channelHolder);
            case 7:
                ActionSelector actionSelector2 = (ActionSelector) obj;
                List source = (List) this.first;
                Callback3 callback35 = (Callback3) this.second;
                String key = (String) this.third;
                ActivityHelper activityHelper = (ActivityHelper) this.fourth;
                actionSelector2.getClass();
                // Finds the index of the first triple whose first element equals key, or -1 if
                // none matches.
                Iterator it = source.iterator();
                int i7 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i7 = -1;
                        break;
                    }
                    if (ObjectUtils.equal(((Triple) it.next()).getFirst(), key)) {
                        break;
                    }
                    i7++;
                }
                // Previous is the entry just before the match, resolved through the cache. When
                // getOrNull gives null, or the cached action is null, previous becomes EMPTY.
                Triple triple = (Triple) ListUtils2.getOrNull(i7 - 1, source);
                Action3 action32 = Action3.EMPTY;
                Action3 action33 = action32;
                if (triple != null) {
                    action33 = ((Callback3) Capacity.lookup(triple.getFirst(), activityHelper.cache)).action;
                    if (action33 == null) {
                        action33 = action32;
                    }
                }
                actionSelector2.setPrevious(action33);
                // Next is the entry just after the match, if its cached action is non-null. With
                // no match the index is -1 + 1 = 0, so the list's first entry becomes next.
                Triple triple2 = (Triple) ListUtils2.getOrNull(i7 + 1, source);
                if (triple2 != null) {
                    action32 = ((Callback3) Capacity.lookup(triple2.getFirst(), activityHelper.cache)).action;
                    if (action32 != null) {
                        actionSelector2.setNext(action32);
                        return Unit.INSTANCE;
                    }
                }
                // Otherwise next falls back to the callback's action, but only if the callback is
                // non-null and valid; in every other case it is EMPTY.
                if (callback35 != null) {
                    if (!callback35.isValid()) {
                        callback35 = null;
                    }
                    action32 = callback35 != null ? callback35.action : Action3.EMPTY;
                } else {
                    action32 = Action3.EMPTY;
                }
                actionSelector2.setNext(action32);
                return Unit.INSTANCE;
            case 8:
                ActiveAnimation activeAnimation4 = (ActiveAnimation) obj;
                FloatRef floatRef4 = (FloatRef) this.first;
                AnimationController animationController = (AnimationController) this.second;
                CoroutineScope3 coroutineScope3 = (CoroutineScope3) this.third;
                MultiTaskRunner multiTaskRunner = (MultiTaskRunner) this.fourth;
                // The delta is the frame value minus the amount consumed so far.
                float floatValue2 = ((Number) activeAnimation4.valueState.getValue()).floatValue() - floatRef4.value;
                // A negligible delta skips stepping. Otherwise the controller steps by the delta;
                // if it consumed noticeably less than it was offered, the animation finishes at
                // once, without updating the total or calling the runner.
                if (!BaseCallback.isNegligible(floatValue2)) {
                    if (!BaseCallback.isNegligible(floatValue2 - animationController.step(coroutineScope3, floatValue2))) {
                        activeAnimation4.finish();
                        return Unit.INSTANCE;
                    }
                    // Only fully consumed deltas advance the running total.
                    floatRef4.value += floatValue2;
                }
                // The runner receives the running total and ends the animation by returning true.
                if (((Boolean) multiTaskRunner.invoke(Float.valueOf(floatRef4.value))).booleanValue()) {
                    activeAnimation4.finish();
                }
                return Unit.INSTANCE;
            case 9:
                SurfaceView surfaceView = (SurfaceView) obj;
                MutableState seekingState = (MutableState) this.first;
                ReadOnlyState animState3 = (MutableState) this.second;
                ReadOnlyState animState4 = (MutableState) this.third;
                ReadOnlyState animState5 = (MutableState) this.fourth;
                surfaceView.getClass();
                // The screen stays on only when isSeeking holds for the first state, the second
                // and fourth flags are false, and the third string is blank. Any one of these
                // failing turns keep-screen-on off.
                surfaceView.setKeepScreenOn(ButtonUtils.isSeeking(seekingState) && !((Boolean) animState3.getValue()).booleanValue() && StringUtils.isBlank((String) animState4.getValue()) && !((Boolean) animState5.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 10:
                Flag sourceHolder2 = (Flag) obj;
                Action3 action34 = (Action3) this.first;
                MutableState mutableState = (MutableState) this.second;
                MutableState mutableState2 = (MutableState) this.third;
                MutableState mutableState3 = (MutableState) this.fourth;
                sourceHolder2.getClass();
                // The focus (the node or one under it has it) is copied into the first state on
                // every call; the action and an empty string are written only while it has it.
                mutableState.setValue(Boolean.valueOf(sourceHolder2.isActive()));
                if (sourceHolder2.isActive()) {
                    mutableState2.setValue(action34);
                    mutableState3.setValue("");
                }
                return Unit.INSTANCE;
            case 11:
                List list = (List) obj;
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.first;
                AnimatableValue animatableValue = (AnimatableValue) this.second;
                MutableState mutableState4 = (MutableState) this.third;
                AnimatableValue animatableValue2 = (AnimatableValue) this.fourth;
                // A null list bumps the first counter instead of merging. The second counter is
                // bumped in both cases.
                if (list == null) {
                    LocaleUtils.addToCounter(animatableValue, 1);
                } else {
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        SourceEntry sourceEntry = (SourceEntry) it2.next();
                        String key2 = sourceEntry.source.getKey();
                        // Keeps the first entry seen for each key, so a later entry with the same
                        // key is ignored while a non-null value is stored. The map keeps insertion
                        // order: keys a, b, a give [a, b], with the earlier a.
                        if (linkedHashMap.get(key2) == null) {
                            linkedHashMap.put(key2, sourceEntry);
                        }
                    }
                    // Publishes a new list of every merged entry, including those from earlier
                    // calls, because the map lives in a slot and is kept across invocations.
                    mutableState4.setValue(ListUtils2.toList(linkedHashMap.values()));
                }
                LocaleUtils.addToCounter(animatableValue2, 1);
                return Unit.INSTANCE;
            case 12:
                ActionSelector actionSelector3 = (ActionSelector) obj;
                Action3 action35 = (Action3) this.first;
                Action3 action36 = (Action3) this.second;
                Action3 action37 = (Action3) this.third;
                Action3 action38 = (Action3) this.fourth;
                actionSelector3.getClass();
                // All four roles are set directly from the slots, in the order first, second,
                // third, fourth.
                actionSelector3.setCurrent(action35);
                actionSelector3.setFallback(action36);
                actionSelector3.setPrevious(action37);
                actionSelector3.setNext(action38);
                return Unit.INSTANCE;
            case 13:
                ActionSelector actionSelector4 = (ActionSelector) obj;
                ReleaseInfo releaseInfo = (ReleaseInfo) this.second;
                Action3 action39 = (Action3) this.first;
                Action3 action310 = (Action3) this.third;
                ReadOnlyState fullscreenState = (MutableState) this.fourth;
                actionSelector4.getClass();
                // The fallback is the first action when fullscreen is off and release info is
                // present; otherwise it is the third action.
                if (!((Boolean) fullscreenState.getValue()).booleanValue() && releaseInfo != null) {
                    action310 = action39;
                }
                actionSelector4.setFallback(action310);
                return Unit.INSTANCE;
            case 14:
                DrawScope drawScope = (DrawScope) obj;
                int[] iArr = (int[]) this.first;
                PrismColors prismColors = (PrismColors) this.second;
                MutableState mutableState5 = (MutableState) this.third;
                ParcelableFloatState parcelableFloatState = (ParcelableFloatState) this.fourth;
                drawScope.getClass();
                // The stroke is 1.4 density units wide. Half of it, f4, insets the rectangle so
                // the stroke stays inside the bounds.
                float density = 1.4f * drawScope.density();
                float f4 = density * 0.5f;
                // Seven density units minus half the stroke, with a floor of 1. At density 2 the
                // stroke is 2.8, the inset is 1.4, and the result is 14 - 1.4 = 12.6.
                float f5 = (drawScope.density() * 7.0f) - f4;
                float f6 = f5 < 1.0f ? 1.0f : f5;
                // The sweep is centred: width and height are taken from the high and low 32 bits
                // of the packed size and halved.
                SweepGradient sweepGradient = new SweepGradient(Float.intBitsToFloat((int) (drawScope.size.getPackedValue() >> 32)) * 0.5f, Float.intBitsToFloat((int) (drawScope.size.getPackedValue() & 4294967295L)) * 0.5f, iArr, ComposeLocals.gradientStops);
                Matrix matrix = new Matrix();
                // Paint flag 1 turns on anti-aliasing.
                Paint paint = new Paint(1);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(density);
                // stroke inset by half its width on every side
                float intBitsToFloat3 = Float.intBitsToFloat((int) (drawScope.size.getPackedValue() >> 32)) - f4;
                float intBitsToFloat4 = Float.intBitsToFloat((int) (drawScope.size.getPackedValue() & 4294967295L)) - f4;
                // The brush runs from white at 9% alpha, through transparent, to the accent colour
                // at 8% alpha.
                GradientBrush gradientBrush = new GradientBrush(CollectionFactory.asListOrEmpty(new Color2[]{new Color2(Color2.copyWithAlpha(0.09f, Color2.WHITE)), new Color2(Color2.TRANSPARENT), new Color2(Color2.copyWithAlpha(0.08f, prismColors.accent))}), null, 0L, 9187343241974906880L);
                // The painter receives the inset rectangle. A width of 100 with an inset of 1.4
                // spans 1.4 to 98.6.
                return drawScope.draw(new SweepPainter(gradientBrush, mutableState5, parcelableFloatState, matrix, sweepGradient, paint, new RectF(f4, f4, intBitsToFloat3, intBitsToFloat4), f6));
            case 15:
                DrawScope drawScope2 = (DrawScope) obj;
                TextLayoutFactory textLayoutFactory = (TextLayoutFactory) this.first;
                String str = (String) this.second;
                UiHost uiHost = (UiHost) this.third;
                PrismColors prismColors2 = (PrismColors) this.fourth;
                drawScope2.getClass();
                long packedValue = drawScope2.size.getPackedValue();
                // The font size is 36% of the value SizeUtils.unpack gives for the packed drawing
                // size, converted to pixels.
                TextLayoutResult layoutParagraph = TextLayoutFactory.layoutParagraph(textLayoutFactory, str, new TextStyle(0L, drawScope2.toPx(SizeUtils.unpack(packedValue) * 0.36f), TextWeight.EMPHASIS, 0L, null, 0, 0L, 16777209), 1, 0L, 1004);
                float intBitsToFloat5 = Float.intBitsToFloat((int) (drawScope2.size.getPackedValue() >> 32));
                long packedSize = layoutParagraph.packedSize;
                // The vertical offset is half the leftover height: a 100-pixel area with a
                // 40-pixel layout gives (100 - 40) / 2 = 30. The horizontal offset is worked out
                // the same way from the widths.
                float offsetY = (Float.intBitsToFloat((int) (drawScope2.size.getPackedValue() & 4294967295L)) - ((int) (packedSize & 4294967295L))) / 2.0f;
                // centred text offset: x in the high 32 bits, y in the low 32 bits
                long floatToRawIntBits = (((long) Float.floatToRawIntBits((intBitsToFloat5 - ((int) (packedSize >> 32))) / 2.0f)) << 32) | (Float.floatToRawIntBits(offsetY) & 4294967295L);
                return drawScope2.drawLayer(new Painter2(uiHost, layoutParagraph, prismColors2, floatToRawIntBits));
            case 16:
                Pair durationUnit = (Pair) obj;
                Function1 composableFunction3 = (Function1) this.first;
                Callback3 callback36 = (Callback3) this.second;
                CoroutineScope coroutineScope44 = (CoroutineScope) this.third;
                MutableState mutableState6 = (MutableState) this.fourth;
                durationUnit.getClass();
                // Passes the unit's value on and clears the flag before the click handler is
                // launched, so the flag is already false when that coroutine is started.
                composableFunction3.invoke(durationUnit.getFirst());
                mutableState6.setValue(Boolean.FALSE);
                CoroutineUtils.launch(coroutineScope44, null, null, new ClickHandler(callback36, null, 0), 3);
                return Unit.INSTANCE;
            case 17:
                ActionSelector actionSelector5 = (ActionSelector) obj;
                String str2 = (String) this.first;
                Callback3 callback37 = (Callback3) this.second;
                Config config = (Config) this.third;
                Map map = (Map) this.fourth;
                actionSelector5.getClass();
                // A valid callback's action becomes the fallback. Otherwise the cached value for
                // the string is used if there is one; if neither exists, the fallback is left as
                // it was. Current is always set from the config.
                if (callback37.isValid()) {
                    actionSelector5.setFallback(callback37.action);
                } else {
                    Action3 cachedValue = SearchRendering.getCachedValue(str2, map);
                    if (cachedValue != null) {
                        actionSelector5.setFallback(cachedValue);
                    }
                }
                actionSelector5.setCurrent(config.action);
                return Unit.INSTANCE;
            case 18:
                Map map2 = (Map) obj;
                map2.getClass();
                Action3 action311 = (Action3) this.first;
                SubscriptionController subscriptionController = (SubscriptionController) this.second;
                CoroutineScope coroutineScope45 = (CoroutineScope) this.third;
                MutableState mutableState7 = (MutableState) this.fourth;
                // A missing url entry is treated as an empty string, which ends with nothing being
                // done.
                String str3 = (String) map2.get("url");
                if (str3 == null) {
                    str3 = "";
                }
                String substring = StringUtils.trim(str3).toString();
                // first http(s) link, stopping at whitespace, quotes, angle brackets and full-width punctuation
                Pattern pattern = Pattern.compile("https?://[^\\s\"'<>\uff0c\u3002\uff1b\uff1a\uff01\uff1f\u3001\uff08\uff09\u3010\u3011\u300a\u300b]+", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
                Matcher matcher = pattern.matcher(substring);
                // When a link is found, the text is narrowed to it; otherwise the whole trimmed
                // text is kept. The pattern still lets closing brackets and ASCII punctuation
                // through, and the next step strips those from the end.
                MatchHolder match = RegexHelper.find(matcher, 0, substring);
                if (match != null) {
                    substring = match.matcher.group();
                }
                String url = StringUtils.trimTrailing(substring, ')', (char) 12305, ']', '}', ',', '.', ';', ':', '!', '?');
                // Only a non-blank result sets the state to true, stores the link with an empty
                // label and launches the action step. Blank input changes nothing.
                if (!StringUtils.isBlank(url)) {
                    mutableState7.setValue(Boolean.TRUE);
                    subscriptionController.setUrl(url);
                    subscriptionController.setLabel("");
                    CoroutineUtils.launch(coroutineScope45, null, null, new ActionStep(action311, null, 5), 3);
                }
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 18 draws this progress bar.
                CanvasScope canvasScope = (CanvasScope) obj;
                AnimationState animationState3 = (AnimationState) this.first;
                AnimationState animationState4 = (AnimationState) this.second;
                PrismColors prismColors3 = (PrismColors) this.third;
                ReadOnlyState visibleState = (MutableState) this.fourth;
                canvasScope.getClass();
                // The bar is drawn only when it is visible and its width value is above zero.
                if (((Boolean) visibleState.getValue()).booleanValue() && !(((Number) animationState3.getValue()).floatValue() <= 0.0f)) {
                    float barHeight = canvasScope.dpToPx(2.0f);
                    // The bar is 2 dp tall and sits 9 dp above the bottom edge, with its top
                    // clamped to 0 on short canvases. A 100-pixel height at density 1 gives a top
                    // of 100 - 9 - 2 = 89.
                    float barTop = Float.intBitsToFloat((int) (canvasScope.packedSize() & 4294967295L)) - canvasScope.dpToPx(9.0f) - barHeight;
                    float clampedTop = !(barTop < 0.0f) ? barTop : 0.0f;
                    float barStart = ((Number) animationState4.getValue()).floatValue();
                    float barWidth = ((Number) animationState3.getValue()).floatValue();
                    long color = prismColors3.accent;
                    // pairs of floats packed as high/low 32 bits
                    long topLeft = (((long) Float.floatToRawIntBits(barStart)) << 32) | (Float.floatToRawIntBits(clampedTop) & 4294967295L);
                    long barSize = (((long) Float.floatToRawIntBits(barWidth)) << 32) | (Float.floatToRawIntBits(barHeight) & 4294967295L);
                    // A corner radius of half the height gives fully rounded ends and is used for
                    // both the x and y radius.
                    float cornerRadius = barHeight / 2.0f;
                    CoroutineHelper.drawRoundRect(canvasScope, color, topLeft, barSize, (((long) Float.floatToRawIntBits(cornerRadius)) << 32) | (Float.floatToRawIntBits(cornerRadius) & 4294967295L), null, 240);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the kind 16 task. Slot order follows that branch, with the callback stored in second.
     */
    public CaseTask(Function1 composableFunction, CoroutineScope coroutineScope4, MutableState mutableState, Callback3 callback3) {
        this.kind = 16;
        this.first = composableFunction;
        this.third = coroutineScope4;
        this.fourth = mutableState;
        this.second = callback3;
    }

    /**
     * Stores the arguments in order into first through fourth, under the given kind.
     */
    public CaseTask(Object obj, Object obj2, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    // The flag only selects this overload, which stores the first two arguments swapped.
    public CaseTask(Object obj, Object obj2, Object obj3, Object obj4, int kind, boolean swapped) {
        // Callers must still pass the kind whose branch reads second as this overload's first
        // argument.
        this.kind = kind;
        this.second = obj;
        this.first = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Kind 19 (first: the load's CandidateResolver): the tracks a search found on another source
     * for the song under way (SourceSearchBlock, TimedFetchSuspend), null when it failed or timed
     * out; the first joins the load's sources. Kind 20 (first: a list): they join the other sources'
     * matches that the sheet lists.
     */
    public final void onResult(java.util.List tracks) {
        if (this.kind == 20) {
            if (tracks != null) {
                synchronized (this.first) {
                    ((java.util.List) this.first).addAll(tracks);
                }
            }
            return;
        }
        if (tracks != null && !tracks.isEmpty() && tracks.get(0) != null) {
            ((CandidateResolver) this.first).addSource((Song) tracks.get(0));
        }
    }
}
