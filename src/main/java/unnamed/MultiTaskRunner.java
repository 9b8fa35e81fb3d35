/*
 * Packs five untyped arguments and a case index into one ValueCallback; invoke casts those
 * arguments to the types its case expects and applies them to the incoming value. The cases copy
 * settings onto an owner object, attach a popup surface, keep a flag in step with attempt
 * counters, fill list scopes, set styles, add up drag changes, switch screen modes, clamp a
 * position and draw a text caret. The generic constructor takes any index. The two typed ones fix
 * cases 12 and 9 and put their arguments in the slots those branches read, so arguments must match
 * the index or a cast fails.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tv.prism.MainActivity;

public final class MultiTaskRunner implements ValueCallback {
    public final int caseIndex;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public MultiTaskRunner(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.caseIndex = i;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
        this.arg4 = obj5;
    }

    /**
     * Fills the slots the default branch reads: interaction goes to arg0 and the cursor state to
     * arg1, matching the casts there.
     */
    public MultiTaskRunner(CursorState cursorState, Cursor2 cursor, Interaction interaction, TextLayoutHolder layoutHolder, StrokeBrush brush) {
        this.caseIndex = 12;
        this.arg1 = cursorState;
        this.arg2 = cursor;
        this.arg0 = interaction;
        this.arg3 = layoutHolder;
        this.arg4 = brush;
    }

    /**
     * For case 9, similarVersions goes to arg3 and onSelect to arg4, the reverse of parameter
     * order, matching that branch's casts.
     */
    public MultiTaskRunner(List sameVersions, Callback3 callback, Set set, ValueCallback onSelect, List similarVersions) {
        this.caseIndex = 9;
        this.arg0 = sameVersions;
        this.arg1 = callback;
        this.arg2 = set;
        this.arg4 = onSelect;
        this.arg3 = similarVersions;
    }

    @Override // unnamed.ValueCallback
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        // Every slot is read up front, and each case reuses the locals under its own types.
        Object fifth = this.arg4;
        Object fourth = this.arg3;
        Object first = this.arg0;
        Object third = this.arg2;
        Object second = this.arg1;
        switch (this.caseIndex) {
            case 0:
                Interaction interaction = (Interaction) first;
                NodeRef nodeRef = (NodeRef) second;
                ActionFunction actionFunction = (ActionFunction) third;
                NodeConfig nodeConfig = (NodeConfig) fourth;
                ValueCallback valueCallback = (ValueCallback) fifth;
                LifecycleOwner3 lifecycleOwner3 = (LifecycleOwner3) value;
                ModifierNode node = nodeRef.node;
                lifecycleOwner3.value = interaction;
                lifecycleOwner3.action = actionFunction;
                lifecycleOwner3.config = nodeConfig;
                lifecycleOwner3.onChange = valueCallback;
                // Owner, scope and local entry come from the node when one exists and are set to
                // null otherwise, so values left from an earlier node are overwritten.
                lifecycleOwner3.owner = node != null ? node.owner : null;
                lifecycleOwner3.scope = node != null ? node.scope : null;
                lifecycleOwner3.localEntry = node != null ? (LocalEntry) NodeTraversal.currentValueOf(node, DensityKey.LOCAL) : null;
                return unit;
            case 1:
                Surface2 surface2 = (Surface2) first;
                Action action = (Action) second;
                PopupConfig popupConfig = (PopupConfig) third;
                String str = (String) fourth;
                LayoutDirection layoutDirection = (LayoutDirection) fifth;
                DisposableScope disposableScope = (DisposableScope) value;
                // The surface is added with its own layout params before update hands it the
                // action, config, text and layout direction; the returned ViewDisposer holds the
                // surface.
                surface2.windowManager.addView(surface2, surface2.layoutParams);
                surface2.update(action, popupConfig, str, layoutDirection);
                return new ViewDisposer(1, surface2);
            case 2:
                MainActivity mainActivity = (MainActivity) first;
                MutableState mutableState = (MutableState) second;
                AttemptCounter attemptCounter = (AttemptCounter) third;
                AttemptCounter attemptCounter2 = (AttemptCounter) fourth;
                AttemptCounter attemptCounter3 = (AttemptCounter) fifth;
                Flag flag = (Flag) value;
                flag.getClass();
                // The state mirrors the flag on every call.
                mutableState.setValue(Boolean.valueOf(flag.isActive()));
                if (((Boolean) flag.isActive()).booleanValue()) {
                    // The first counter takes the detail page's song count only while it is negative, so a count
                    // already set survives repeated active flags: -1 with 7 songs shown becomes 7.
                    if (attemptCounter.get() < 0) {
                        attemptCounter.set(mainActivity.Q().size());
                    }
                } else if (!mainActivity.isLoading() && attemptCounter2.get() < 0 && attemptCounter3.get() < 0) {
                    attemptCounter.set(-1);
                }
                return unit;
            case 3:
                MainActivity mainActivity2 = (MainActivity) first;
                LibraryState libraryState = (LibraryState) second;
                MutableState mutableState2 = (MutableState) third;
                List list = (List) fourth;
                ItemContent itemContent = (ItemContent) fifth;
                ListScope listScope = (ListScope) value;
                listScope.getClass();
                // The list is read once while the scope is filled, and the key provider and the
                // item content both capture that same list, so keys and rows agree.
                List sourceList = mainActivity2.getSourceList();
                listScope.items(sourceList.size(), null, new KeyProvider(3, sourceList), new ComposableLambda2(2039820996, true, new AlbumListItemContent(sourceList, libraryState, mainActivity2, mutableState2, list, itemContent)));
                return unit;
            case 4:
                MainActivity mainActivity3 = (MainActivity) first;
                LibraryState libraryState2 = (LibraryState) second;
                Set set = (Set) third;
                HashSet hashSet = (HashSet) fourth;
                PlayerUiState playerUiState = (PlayerUiState) fifth;
                ListScope listScope2 = (ListScope) value;
                listScope2.getClass();
                // Same pattern as case 3, over the playback state's items.
                List items = mainActivity3.getPlaybackStateHolder().getItems();
                listScope2.items(items.size(), null, new KeyProvider(4, items), new ComposableLambda2(2039820996, true, new AlbumListItemContent(items, libraryState2, mainActivity3, set, hashSet, playerUiState)));
                return unit;
            case 5:
                List list2 = (List) first;
                MutableState mutableState3 = (MutableState) second;
                MutableState mutableState4 = (MutableState) third;
                AttemptCounter attemptCounter4 = (AttemptCounter) fourth;
                AttemptCounter attemptCounter5 = (AttemptCounter) fifth;
                Flag flag2 = (Flag) value;
                flag2.getClass();
                mutableState3.setValue(Boolean.valueOf(flag2.isActive()));
                if (((Boolean) flag2.isActive()).booleanValue()) {
                    // Unlike case 2, an active flag also sets a second state to true, and an
                    // inactive one resets both counters with no further check; that second state
                    // is never cleared here.
                    ComposeUtils.setBoolean(mutableState4, true);
                    if (attemptCounter4.get() < 0) {
                        attemptCounter4.set(list2.size());
                    }
                } else {
                    attemptCounter5.set(-1);
                    attemptCounter4.set(-1);
                }
                return unit;
            case 6:
                Callback3 handler = (Callback3) first;
                Callback3 current = (Callback3) second;
                Callback3 target = (Callback3) third;
                Plan plan = (Plan) fourth;
                String str2 = (String) fifth;
                StyleBuilder builder = (StyleBuilder) value;
                builder.getClass();
                // Primary is set only when the handler has a value. Secondary is set only when
                // current and target are the same instance, looked up by str2 in the plan's
                // entries.
                if (handler.hasValue()) {
                    builder.setPrimary(handler.value);
                }
                if (current == target) {
                    builder.setSecondary(((Callback3) MapUtilsKt.getValue(str2, plan.entries)).value);
                }
                return unit;
            case 7:
                AnimationController controller = (AnimationController) first;
                ContinuationOwner owner = (ContinuationOwner) second;
                FloatRef floatRef = (FloatRef) third;
                AnimationSpec spec = (AnimationSpec) fourth;
                BooleanRef booleanRef = (BooleanRef) fifth;
                float floatValue = (Float) value;
                // With no pending change, nothing is updated and false is returned.
                SliderState change = AnimationController.peek(controller.pointer);
                if (change != null) {
                    MediaCodecWrapper wrapper = (MediaCodecWrapper) controller.tracker;
                    long time = change.time;
                    long position = change.position;
                    // x and y are packed as float bits in the high and low halves
                    ((AxisTracker) wrapper.codec).add(Float.intBitsToFloat((int) (position >> 32)), time);
                    ((AxisTracker) wrapper.helper).add(Float.intBitsToFloat((int) (position & 0xffffffffL)), time);
                    // Each change is added to the running total kept in owner.value.
                    SliderState total = ((SliderState) owner.value).plus(change);
                    owner.value = total;
                    // floatRef gets the resolved projection of the total position, and booleanRef
                    // is true unless that result is near the incoming value.
                    booleanRef.value = !ListUtils.isNearZero((floatRef.value = spec.resolve(spec.project(total.position))) - floatValue);
                }
                return Boolean.valueOf(change != null);
            case 8:
                Callback3 callback3 = (Callback3) first;
                MutableState mutableState5 = (MutableState) second;
                ReadOnlyState readOnlyState = (MutableState) third;
                MutableState readOnlyState2 = (MutableState) fourth;
                MutableState mutableState6 = (MutableState) fifth;
                Flag flag3 = (Flag) value;
                flag3.getClass();
                if (((Boolean) flag3.isActive()).booleanValue()) {
                    mutableState5.setValue(callback3);
                    // Label order: the first state being true wins, then isSeeking on the second,
                    // and otherwise the third text.
                    mutableState6.setValue(((Boolean) readOnlyState.getValue()).booleanValue() ? "重新播放" : MvPlayerKt.isSeeking(readOnlyState2) ? "暂停" : "播放");
                }
                return unit;
            case 9:
                List list3 = (List) first;
                Callback3 callback32 = (Callback3) second;
                Set set2 = (Set) third;
                ValueCallback onSelect = (ValueCallback) fifth;
                List list4 = (List) fourth;
                ListScope listScope3 = (ListScope) value;
                listScope3.getClass();
                // Only a non-empty list gets a header. The second section's indices start after
                // the first, so with 3 same and 2 similar versions the similar ones are numbered
                // from 3.
                ChannelKt.addSection(listScope3, list3, list3.isEmpty() ^ true ? "相同版本" : null, 0, callback32, set2, onSelect);
                ChannelKt.addSection(listScope3, list4, list4.isEmpty() ^ true ? "相似版本" : null, list3.size(), callback32, set2, onSelect);
                return unit;
            case 10:
                LibraryState libraryState3 = (LibraryState) first;
                MainActivity mainActivity4 = (MainActivity) second;
                PlayerUiState playerUiState2 = (PlayerUiState) third;
                CoroutineScope coroutineScope = (CoroutineScope) fourth;
                MutableState discoverState = (MutableState) fifth;
                String str3 = (String) value;
                str3.getClass();
                // Any selected job is cancelled and the lock and pending request are cleared
                // before the new query is stored.
                Job job = libraryState3.getSelectedItem();
                if (job != null) {
                    job.cancel(null);
                }
                libraryState3.setLocked(false);
                libraryState3.setPendingRequest(null);
                libraryState3.setSearchQuery(str3);
                // Route-specific work runs only when the route actually changes, while currentMode
                // is written below on every call.
                if (!Equality.areEqual(mainActivity4.getScreenRoute(), str3)) {
                    playerUiState2.setAnchorHandle(null);
                    mainActivity4.setLoadingTitle(null);
                    if (str3.equals("discover")) {
                        BitmapLoader.resetDiscoveryRoot(mainActivity4, coroutineScope, discoverState, libraryState3);
                    }
                    if (str3.equals("library")) {
                        // For the library route, the stored selection is selected again when one
                        // exists.
                        String str4 = ((LibraryNavigator.Page) mainActivity4.getVolumeSource().holder.state.getValue()).selectedId;
                        if (str4 != null) {
                            mainActivity4.getVolumeSource().select(str4);
                        }
                    }
                }
                mainActivity4.screenRouteState.setValue(str3);
                return unit;
            case 11:
                DataSource dataSource = (DataSource) first;
                ReadOnlyState readOnlyState3 = (MutableState) second;
                ReadOnlyState readOnlyState4 = (MutableState) third;
                ReadOnlyState readOnlyState5 = (MutableState) fourth;
                ReadOnlyState readOnlyState6 = (MutableState) fifth;
                long longValue = (Long) value;
                // A negative position is clamped to zero, so -250 reaches the callback in the
                // state as 0.
                long clamped = longValue < 0L ? 0L : longValue;
                ((ValueCallback) readOnlyState3.getValue()).invoke(Long.valueOf(clamped));
                // The source is then set from whichever of two stored actions the Boolean state
                // picks, and that action must return a Number.
                dataSource.set(((Number) (((Boolean) readOnlyState4.getValue()).booleanValue() ? (Action) readOnlyState5.getValue() : (Action) readOnlyState6.getValue()).invoke()).longValue());
                return unit;
            default:
                CursorState cursorState = (CursorState) second;
                Cursor2 cursor2 = (Cursor2) third;
                Interaction interaction2 = (Interaction) first;
                TextLayoutHolder layoutHolder = (TextLayoutHolder) fourth;
                StrokeBrush brush = (StrokeBrush) fifth;
                CaretDrawScope drawScope = (CaretDrawScope) value;
                // Content is drawn first so the caret is painted over it.
                drawScope.drawContent();
                float alpha = cursorState.animation.floatValue();
                // A fully transparent caret is not drawn at all.
                if (alpha != 0.0f) {
                    long range = interaction2.range;
                    int defaultValue = RangeConstants.DEFAULT;
                    // The cursor offset is the high 32 bits of the packed range, mapped through
                    // the cursor's transform.
                    int offset = cursor2.toTransformed((int) (range >> 32));
                    LayoutResult layout = layoutHolder.getLayout();
                    Bounds bounds;
                    if (layout != null) {
                        bounds = layout.paragraphs.getCursorRect(offset);
                    } else {
                        // With no layout, the caret uses a rectangle with every edge at 0, so it
                        // has no height.
                        bounds = new Bounds(0.0f, 0.0f, 0.0f, 0.0f);
                    }
                    // Line width is 2 density units floored to whole pixels, with a minimum of 1:
                    // 5.25 px becomes 5.
                    float width = (float) Math.floor(drawScope.toPx(2.0f));
                    if (width < 1.0f) {
                        width = 1.0f;
                    }
                    float left = bounds.left;
                    // starts as half the line width, then holds the line's x clamped into the canvas
                    float caretX = width / 2.0f;
                    float x = left + caretX;
                    // x is clamped to between width/2 and the canvas width minus width/2 so the
                    // whole line stays inside; the high 32 bits of the size hold the width.
                    float maxX = Float.intBitsToFloat((int) (drawScope.context.target.getSize() >> 32)) - caretX;
                    if (x > maxX) {
                        x = maxX;
                    }
                    if (!(x < caretX)) {
                        caretX = x;
                    }
                    float centerX;
                    // Odd widths center on a half pixel and even widths on a whole pixel, so the
                    // line covers whole pixels: width 3 at 1.7 gives 1.5, width 2 at 1.7 gives 2.
                    if ((int) width % 2 == 1) {
                        centerX = (float) Math.floor(caretX) + 0.5f;
                    } else {
                        centerX = (float) Math.rint(caretX);
                    }
                    float top = bounds.top;
                    // Each endpoint packs x into the high 32 bits and y into the low, running from
                    // the top to the bottom of the caret bounds.
                    long start = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                    float bottom = bounds.bottom;
                    DrawHelpers.drawLine(drawScope, brush, start,
                            (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL, width,
                            alpha, 432);
                }
                return unit;
        }
    }
}
