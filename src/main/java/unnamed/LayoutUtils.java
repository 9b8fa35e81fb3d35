/*
 * Collects stateless helpers that read from and write to the objects passed in and keep no state
 * of their own. They cover small string builders and hash mixers, and sp/px conversion through the
 * density's font scale. Lazy-list support schedules item prefetches, estimates item offsets and
 * appends content intervals. Intrinsic measurement runs a measure policy on wrapped measurables
 * under one-sided constraints. The intrinsic helpers come in Row, Box and List variants that
 * differ only in policy type and wrapper kind.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers shared by string building, intrinsic measurement and lazy-list code.
 */
public abstract class LayoutUtils {

    /**
     * Appends to the caller's builder and returns the text of the whole builder, so earlier
     * content is included and sb stays modified: with sb holding "w=", j 5 and str "px", the
     * result is "w=5px".
     */
    public static String appendLongAndString(long j, String str, StringBuilder sb) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Uses Java string concatenation, so a null argument appears as the text "null".
     */
    /** Padding under the queue panel's names (NowPlayingScreen): horizontal and vertical, or each side. */
    public static Modifier h0(Modifier modifier, float horizontal, float vertical) {
        return BoxLayout.padding(modifier, horizontal, vertical);
    }

    public static Modifier k0(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return BoxLayout.padding(modifier, start, top, end, bottom);
    }

    /** The queue panel's focus group: the stand-in keeps no groups, so the modifier is kept. */
    public static Modifier L(Modifier modifier) {
        return modifier;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String toLowerCaseIn(Locale locale, String str, Locale target) {
        String lower = str.toLowerCase(target);
        return lower;
    }

    public static StringBuilder buildFloatPairString(String first, float f1, String second, float f2, String third) {
        // Returns the builder rather than a string so callers can keep appending; floats use Java
        // float text, so ("(", 1.5f, ", ", 2f, ")") gives "(1.5, 2.0)".
        StringBuilder sb = new StringBuilder(first);
        sb.append(f1);
        sb.append(second);
        sb.append(f2);
        sb.append(third);
        return sb;
    }

    public static StringBuilder buildIntString(String prefix, int i, String suffix) {
        // Returns the open builder; ("size ", 3, "px") yields "size 3px".
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(i);
        sb.append(suffix);
        return sb;
    }

    public static StringBuilder buildIntPairString(String first, int i1, String second, int i2, String third) {
        // Same layout as the float version but with int text: ("[", 1, "..", 4, "]") gives
        // "[1..4]".
        StringBuilder sb = new StringBuilder(first);
        sb.append(i1);
        sb.append(second);
        sb.append(i2);
        sb.append(third);
        return sb;
    }

    public static void validateFiveInts(int w, int h, int l, int t, int r) {
        // Each of the five values goes through ArgumentChecks.validate separately, in argument
        // order.
        ArgumentChecks.validate(w);
        ArgumentChecks.validate(h);
        ArgumentChecks.validate(l);
        ArgumentChecks.validate(t);
        ArgumentChecks.validate(r);
    }

    public static void setLongState(long value, StateHolder st) {
        // The raw long is wrapped in a new Color2, so the holder receives a Color2 object rather
        // than the bare number.
        st.setValue(new Color2(value));
    }

    public static void addToCounter(AttemptCounter counter, int amount) {
        // Reads and then writes the count in two separate calls; a negative amount lowers it, and
        // int overflow wraps around.
        counter.setCount(counter.getCount() + amount);
    }

    public static boolean isNonNull(StepSink opt) {
        return opt != null;
    }

    public static LayoutDirectional scheduleLazyPrefetch(PrefetchScope activityCallbacks, int index) {
        // The target of the callbacks must be a ListScrollState list state, or the cast throws
        // ClassCastException.
        ListScrollState listState = (ListScrollState) activityCallbacks.target;
        Snapshot snapshot = ContextTracker.current();
        ComposableFunction readObserver;
        if (snapshot != null) {
            readObserver = (ComposableFunction) snapshot.getReadObserver();
        } else {
            readObserver = null;
        }
        // The layout info is read after ContextTracker.enter with the current snapshot, and the
        // finally block restores the previous context with the saved read observer even when the
        // read throws.
        Snapshot previous = ContextTracker.enter(snapshot);
        LayoutInfo layoutInfo;
        try {
            layoutInfo = (LayoutInfo) listState.layoutInfoState.getValue();
        } finally {
            ContextTracker.restore(snapshot, previous, readObserver);
        }
        PrefetchState prefetchState = listState.prefetchState;
        // The child constraints of the latest layout info are copied into the request below.
        long childConstraints = layoutInfo.childConstraints;
        boolean prioritized = listState.prioritized;
        PrefetchCallback onPrefetched = new PrefetchCallback(index, layoutInfo);
        PrefetchScheduler scheduler = prefetchState.scheduler;
        // Without a scheduler nothing is queued, and the shared MediaHelper.STATE_STOPPED value is
        // returned instead of a request.
        if (scheduler != null) {
            ColorScheme3 itemProvider = prefetchState.itemProvider;
            PrefetchExecutor executor = (PrefetchExecutor) scheduler.executor;
            boolean isHandlerExecutor = executor instanceof PrefetchHandlerExecutor;
            PrefetchRequest request = new PrefetchRequest(scheduler, index, itemProvider, onPrefetched);
            request.constraints = new ConstraintsValue(childConstraints);
            // A PrefetchHandlerExecutor gets the task added to its own queue; prioritized requests are
            // tagged 1, all others 0.
            if (isHandlerExecutor) {
                if (prioritized) {
                    PrefetchHandlerExecutor handlerExecutor = (PrefetchHandlerExecutor) executor;
                    handlerExecutor.queue.add(new PrefetchTask(1, request));
                    // The posted flag keeps the executor from being posted to its handler again;
                    // while it is set, later calls only add to the queue.
                    if (!handlerExecutor.posted) {
                        handlerExecutor.posted = true;
                        handlerExecutor.handler.post(handlerExecutor);
                    }
                } else {
                    PrefetchHandlerExecutor handlerExecutor = (PrefetchHandlerExecutor) executor;
                    handlerExecutor.queue.add(new PrefetchTask(0, request));
                    if (!handlerExecutor.posted) {
                        handlerExecutor.posted = true;
                        handlerExecutor.handler.post(handlerExecutor);
                    }
                }
            } else {
                // Any other executor type handles the request through its own schedule method.
                executor.schedule(request);
            }
            // Records the index under a fixed label after scheduling, then hands the request back
            // to the caller.
            LazyTrace.setTimestampIfSupported(index, "compose:lazy:schedule_prefetch:index");
            return request;
        }
        return MediaHelper.STATE_STOPPED;
    }

    public static String describeNetworkType(int i) {
        // Values 1 to 6 map to names; 0, negatives and anything above 6 give the four-letter
        // string "null", not a null reference.
        return switch (i) {
            case 1 -> "NOT_REQUIRED";
            case 2 -> "CONNECTED";
            case 3 -> "UNMETERED";
            case 4 -> "NOT_ROAMING";
            case 5 -> "METERED";
            case 6 -> "TEMPORARILY_UNMETERED";
            default -> "null";
        };
    }

    // Intrinsic measurement: each helper wraps the measurable and measures it
    // with only one side of the constraints bounded.

    public static int maxIntrinsicHeightRow(LayoutAware policy, LayoutNodeScope scope, IntrinsicMeasurable measurable, int width) {
        // Row variants wrap with the modifier enums and kind 1, Box variants with the approach
        // enums and kind 2, and List variants with the policy enums and kind 0; Min or Max picks
        // the bound.
        IntrinsicMeasurableWrapper wrapper = new IntrinsicMeasurableWrapper(measurable, ModifierBound.Max, ModifierDimension.Height, 1);
        // Height helpers fix the width: the given width goes into pack as its second argument, and
        // the height of the measured result is returned.
        long constraints = ConstraintPacking.pack(0, width, 0, 0, 13);
        LayoutDirection direction = scope.getLayoutDirection();
        IntrinsicsScope intrinsicsScope = new IntrinsicsScope(scope, direction);
        // A fresh IntrinsicsScope carries the scope's layout direction into the policy; only the
        // height of the result is used.
        return policy.measure(intrinsicsScope, wrapper, constraints).getHeight();
    }

    public static int maxIntrinsicHeightBox(LayoutAware policy, IntrinsicScope scope, IntrinsicMeasurable measurable, int width) {
        IntrinsicMeasurableWrapper wrapper = new IntrinsicMeasurableWrapper(measurable, ApproachBound.Max, ApproachDimension.Height, 2);
        long constraints = ConstraintPacking.pack(0, width, 0, 0, 13);
        LayoutDirection direction = scope.getLayoutDirection();
        IntrinsicsScope intrinsicsScope = new IntrinsicsScope(scope, direction);
        return policy.measure(intrinsicsScope, wrapper, constraints).getHeight();
    }

    public static int maxIntrinsicHeightList(SampleReader policy, IntrinsicScope scope, List measurables, int width) {
        // Each child is wrapped, in order, into a new list sized to the input; an empty input
        // hands the policy an empty list.
        ArrayList wrappers = new ArrayList(measurables.size());
        int count = measurables.size();
        for (int i = 0; i < count; i++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) measurables.get(i);
            IntrinsicMeasurableWrapper wrapper = new IntrinsicMeasurableWrapper(child, PolicyBound.Max, PolicyDimension.Height, 0);
            wrappers.add(wrapper);
        }
        long constraints = ConstraintPacking.pack(0, width, 0, 0, 13);
        LayoutDirection direction = scope.getLayoutDirection();
        IntrinsicsScope intrinsicsScope = new IntrinsicsScope(scope, direction);
        // The policy measures all wrappers together under one constraints value, and only the
        // combined height comes back.
        return policy.createPeriod(intrinsicsScope, wrappers, constraints).getHeight();
    }

    public static int maxIntrinsicWidthRow(LayoutAware policy, LayoutNodeScope scope, IntrinsicMeasurable measurable, int height) {
        IntrinsicMeasurableWrapper wrapper = new IntrinsicMeasurableWrapper(measurable, ModifierBound.Max, ModifierDimension.Width, 1);
        // Width helpers fix the height instead: it goes into pack as the fourth argument with a
        // different last argument, and the measured width is returned.
        long constraints = ConstraintPacking.pack(0, 0, 0, height, 7);
        LayoutDirection direction = scope.getLayoutDirection();
        IntrinsicsScope intrinsicsScope = new IntrinsicsScope(scope, direction);
        return policy.measure(intrinsicsScope, wrapper, constraints).getWidth();
    }

    public static int maxIntrinsicWidthBox(LayoutAware policy, IntrinsicScope scope, IntrinsicMeasurable measurable, int height) {
        IntrinsicMeasurableWrapper wrapper = new IntrinsicMeasurableWrapper(measurable, ApproachBound.Max, ApproachDimension.Width, 2);
        long constraints = ConstraintPacking.pack(0, 0, 0, height, 7);
        LayoutDirection direction = scope.getLayoutDirection();
        IntrinsicsScope intrinsicsScope = new IntrinsicsScope(scope, direction);
        return policy.measure(intrinsicsScope, wrapper, constraints).getWidth();
    }

    public static int maxIntrinsicWidthList(SampleReader policy, IntrinsicScope scope, List measurables, int height) {
        ArrayList wrappers = new ArrayList(measurables.size());
        int count = measurables.size();
        for (int i = 0; i < count; i++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) measurables.get(i);
            IntrinsicMeasurableWrapper wrapper = new IntrinsicMeasurableWrapper(child, PolicyBound.Max, PolicyDimension.Width, 0);
            wrappers.add(wrapper);
        }
        long constraints = ConstraintPacking.pack(0, 0, 0, height, 7);
        LayoutDirection direction = scope.getLayoutDirection();
        IntrinsicsScope intrinsicsScope = new IntrinsicsScope(scope, direction);
        return policy.createPeriod(intrinsicsScope, wrappers, constraints).getWidth();
    }

    public static int minIntrinsicHeightRow(LayoutAware policy, LayoutNodeScope scope, IntrinsicMeasurable measurable, int width) {
        // Identical to the max height version, except that the wrapper is built with the Min
        // bound.
        IntrinsicMeasurableWrapper wrapper = new IntrinsicMeasurableWrapper(measurable, ModifierBound.Min, ModifierDimension.Height, 1);
        long constraints = ConstraintPacking.pack(0, width, 0, 0, 13);
        LayoutDirection direction = scope.getLayoutDirection();
        IntrinsicsScope intrinsicsScope = new IntrinsicsScope(scope, direction);
        return policy.measure(intrinsicsScope, wrapper, constraints).getHeight();
    }

    public static int minIntrinsicHeightBox(LayoutAware policy, IntrinsicScope scope, IntrinsicMeasurable measurable, int width) {
        IntrinsicMeasurableWrapper wrapper = new IntrinsicMeasurableWrapper(measurable, ApproachBound.Min, ApproachDimension.Height, 2);
        long constraints = ConstraintPacking.pack(0, width, 0, 0, 13);
        LayoutDirection direction = scope.getLayoutDirection();
        IntrinsicsScope intrinsicsScope = new IntrinsicsScope(scope, direction);
        return policy.measure(intrinsicsScope, wrapper, constraints).getHeight();
    }

    public static int minIntrinsicHeightList(SampleReader policy, IntrinsicScope scope, List measurables, int width) {
        ArrayList wrappers = new ArrayList(measurables.size());
        int count = measurables.size();
        for (int i = 0; i < count; i++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) measurables.get(i);
            IntrinsicMeasurableWrapper wrapper = new IntrinsicMeasurableWrapper(child, PolicyBound.Min, PolicyDimension.Height, 0);
            wrappers.add(wrapper);
        }
        long constraints = ConstraintPacking.pack(0, width, 0, 0, 13);
        LayoutDirection direction = scope.getLayoutDirection();
        IntrinsicsScope intrinsicsScope = new IntrinsicsScope(scope, direction);
        return policy.createPeriod(intrinsicsScope, wrappers, constraints).getHeight();
    }

    public static int minIntrinsicWidthRow(LayoutAware policy, LayoutNodeScope scope, IntrinsicMeasurable measurable, int height) {
        // Mirrors maxIntrinsicWidthRow with the Min bound on the wrapper.
        IntrinsicMeasurableWrapper wrapper = new IntrinsicMeasurableWrapper(measurable, ModifierBound.Min, ModifierDimension.Width, 1);
        long constraints = ConstraintPacking.pack(0, 0, 0, height, 7);
        LayoutDirection direction = scope.getLayoutDirection();
        IntrinsicsScope intrinsicsScope = new IntrinsicsScope(scope, direction);
        return policy.measure(intrinsicsScope, wrapper, constraints).getWidth();
    }

    public static int minIntrinsicWidthBox(LayoutAware policy, IntrinsicScope scope, IntrinsicMeasurable measurable, int height) {
        IntrinsicMeasurableWrapper wrapper = new IntrinsicMeasurableWrapper(measurable, ApproachBound.Min, ApproachDimension.Width, 2);
        long constraints = ConstraintPacking.pack(0, 0, 0, height, 7);
        LayoutDirection direction = scope.getLayoutDirection();
        IntrinsicsScope intrinsicsScope = new IntrinsicsScope(scope, direction);
        return policy.measure(intrinsicsScope, wrapper, constraints).getWidth();
    }

    public static int minIntrinsicWidthList(SampleReader policy, IntrinsicScope scope, List measurables, int height) {
        ArrayList wrappers = new ArrayList(measurables.size());
        int count = measurables.size();
        for (int i = 0; i < count; i++) {
            IntrinsicMeasurable child = (IntrinsicMeasurable) measurables.get(i);
            IntrinsicMeasurableWrapper wrapper = new IntrinsicMeasurableWrapper(child, PolicyBound.Min, PolicyDimension.Width, 0);
            wrappers.add(wrapper);
        }
        long constraints = ConstraintPacking.pack(0, 0, 0, height, 7);
        LayoutDirection direction = scope.getLayoutDirection();
        IntrinsicsScope intrinsicsScope = new IntrinsicsScope(scope, direction);
        return policy.createPeriod(intrinsicsScope, wrappers, constraints).getWidth();
    }

    public static ListenableFuture createBoxMeasurePolicy(Command commandArg) {
        SessionCommands session;
        CommandSet commands;
        // commandArg.primary picks one of two static session and command pairs from CommandSets;
        // the new CommandSets always gets true as its first argument and null for its last three.
        if (commandArg.primary) {
            session = CommandSets.ALL_COMMANDS;
            commands = CommandSets.DEFAULT_POLICY;
        } else {
            session = CommandSets.BASIC_COMMANDS;
            commands = CommandSets.SECONDARY_POLICY;
        }
        return com.google.common.util.concurrent.Futures.immediateFuture(new CommandSets(true, session, commands, null, null, null));
    }

    public static Modifier chainModifiers(Modifier first, Modifier second) {
        Modifier empty = Modifier.INSTANCE;
        // The check is by identity against Modifier.INSTANCE and applies only to second; an
        // empty first still yields a CombinedModifier.
        if (second == empty) return first;
        return new ModifierChain(first, second);
    }

    public static float spToPx(long sp, Density density) {
        // The unit of sp must pass TextUnitTypes.matches against the fixed unit constant;
        // otherwise Requirements.fail is called with the message below.
        if (!TextUnitTypes.matches(TextUnit.unitOf(sp), 4294967296L)) {
            Requirements.fail("Only Sp can convert to Px");
        }
        // Reading the table makes sure the converter class is initialized.
        float[] scaleKeys = FontScaleConverters.scaleKeys;
        float value;
        float fontScale;
        // From a font scale of 1.03 up, a converter for that scale is looked up and, when found,
        // converts the value itself. Below that, or with no converter, the result is the linear
        // product: scale 0.9 and value 20 give 18.
        if (density.getFontScale() >= 1.03F) {
            FontScaleConverter converter = FontScaleConverters.forScale(density.getFontScale());
            value = TextUnit.getValue(sp);
            if (converter != null) {
                return converter.toDp(value);
            }
            fontScale = density.getFontScale();
        } else {
            value = TextUnit.getValue(sp);
            fontScale = density.getFontScale();
        }
        return fontScale * value;
    }

    public static long pxToSp(float px, Density density) {
        // Reading the table makes sure the converter class is initialized.
        float[] scaleKeys = FontScaleConverters.scaleKeys;
        // Works the other way from spToPx: at scale 1.03 or more, a found converter maps px back;
        // otherwise px is divided by the font scale, so 30 at scale 1.5 gives 20. The result is
        // packed with the same unit constant.
        if (density.getFontScale() >= 1.03F) {
            FontScaleConverter converter = FontScaleConverters.forScale(density.getFontScale());
            return TextUnits.sp(converter != null ? converter.toSp(px) : px / density.getFontScale());
        }
        return TextUnits.sp(px / density.getFontScale());
    }

    public static int getItemOffset(ScrollScope scrollScope, int index) {
        // Offsets come from the list state's latest layout info; with no visible items the answer
        // is 0.
        ListScrollState listState = (ListScrollState) scrollScope.state;
        LayoutInfo info = listState.getLayoutInfo();
        if (!info.visibleItems.isEmpty()) {
            int firstVisibleItemIndex = listState.getFirstVisibleIndex();
            // For an index between the first visible index and the scope's last index, the visible
            // items are scanned linearly for a matching index; an index in that range that is not
            // found gives 0.
            if (index <= scrollScope.getLastIndex() && firstVisibleItemIndex <= index) {
                List visibleItemsInfo = info.visibleItems;
                int itemsCount = visibleItemsInfo.size();
                int itemIndex = 0;
                Object found;
                while (true) {
                    if (itemIndex >= itemsCount) {
                        found = null;
                        break;
                    }
                    found = visibleItemsInfo.get(itemIndex);
                    if (((ListEntry) found).index == index) {
                        break;
                    }
                    itemIndex++;
                }
                ListEntry entry = (ListEntry) found;
                if (entry != null) {
                    return entry.offset;
                }
                return 0;
            }
            // Item is not visible: estimate from the average item size.
            int averageItemSize = DelayKt.averageItemSize(info);
            // Example: index 10, first visible 4, average size 50 and first visible offset 20 give
            // 6 × 50 − 20 = 280; indices before the first visible one give negative results.
            return (index - listState.getFirstVisibleIndex()) * averageItemSize - listState.getFirstVisibleOffset();
        }
        return 0;
    }

    public static void addKeyedContent(
            LazyScopeBuilder builder,
            String key,
            ComposableLambda2 content,
            int mask) {
        KeyProvider noKey = null;
        // Bit 0 of the mask means the key was left at its default.
        if ((mask & 1) != 0) key = null;
        IntervalList intervals = builder.intervals;
        // Without a key no provider is made, so the interval carries no key.
        KeyProvider keyProvider = key != null ? new KeyProvider(0, key) : noKey;
        // Each call appends exactly one interval of size 1, whose content is the given lambda
        // wrapped in a ContentAdapter and then a ComposableLambda2.
        DispatchingFunction contentType = new DispatchingFunction(1);
        ContentAdapter adapter = new ContentAdapter(1, content);
        ComposableLambda2 itemContent = new ComposableLambda2(-857469575, true, adapter);
        intervals.add(1, new ColorScheme3(keyProvider, contentType, itemContent));
    }

    public static void addContent(LazyScopeBuilder builder, int itemKey, ComposableLambda2 content) {
        // Delegates to builder.items with no key function and the default content type.
        builder.items(
                        itemKey,
                        null,
                        ContentTypes.DEFAULT,
                        content);
    }

    public static int hashFloat(float f, int seed, int multiplier) {
        // Uses the raw bit pattern, so 0.0f and -0.0f hash differently; the sum and the product
        // wrap on overflow.
        int i = seed + Float.floatToIntBits(f);
        return i * multiplier;
    }

    /** Whether the composer's applier is the UI tree's (NodeChecks.isValidApplier). */
    public static boolean isUiApplier(Object applier) {
        return NodeChecks.isValidApplier(applier);
    }

    public static int hashLong(long j) {
        // Folds the high half into the low half by XOR: for j = 2^32 + 5 the result is 1 ^ 5 = 4.
        return (int) (j ^ (j >>> 32));
    }

    public static int hashObject(Callback3 actionHandler, int seed, int multiplier) {
        // Same mixing as hashFloat: (hash + seed) × multiplier, with wrap-around.
        int i = actionHandler.hashCode() + seed;
        return i * multiplier;
    }

    public static UnknownStateException createStringTag(String str) {
        // The string is only checked by ArgumentChecks.check; the returned exception is built from
        // 0 and does not carry the string.
        ArgumentChecks.check(str);
        return new UnknownStateException(0);
    }

    public static ListenableFuture createIntHolder(int value) {
        // Wraps a new IntHolder for the value through BitmapLoader.wrap.
        return com.google.common.util.concurrent.Futures.immediateFuture(new IntHolder(value));
    }

    public static String concatIntAndString(int i, String sb) {
        // The string comes first and the int is appended: (7, "n=") gives "n=7".
        return new StringBuilder(sb).append(i).toString();
    }

    public static String concatLongAndString(long j, String str) {
        // Also string first: (42, "id") gives "id42".
        return new StringBuilder(str).append(j).toString();
    }
}
