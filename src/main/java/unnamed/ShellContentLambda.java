/*
 * A composable body for the shell's content area that holds everything it captured and is run by
 * the composer with a changed-flags mask. On each run it remembers three values in composer slots:
 * a de-duplicated label list, a click handler bound to the content host, and a content lambda
 * built from the captured state. It then draws the screen with fixed padding and spacing. The
 * three nextSlot calls read slots by position, so they must keep their order across
 * recompositions. The content lambda is rebuilt only when a tracked input changes or its slot is
 * still empty.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ShellContentLambda implements SuspendFunction {
    public final Key2 contentHost;
    public final ListScrollState listState;
    public final List items;
    public final int itemCount;
    public final Callback3 contentPadding;
    public final SectionHolder scrollState;
    public final HomePageFocus filters;
    public final MutableState onSelect;
    public final List sections;
    public final Map sectionMap;
    public final CoroutineScope extrasState;
    public final MutableState onBack;
    public final Action onRetry;
    public final ValueCallback canNavigate;
    public final boolean isDense;
    public final HomePageActions pageState;
    public final MutableState onScroll;
    public final MutableState onItemClick;
    public final MutableState onLoadMore;
    public final MutableState onRefresh;
    public final MutableState onDismiss;

    public ShellContentLambda(Key2 contentHost, ListScrollState listState, List items, int itemCount, Callback3 contentPadding, SectionHolder scrollState, HomePageFocus filters, MutableState onSelect, List sections, Map sectionMap, CoroutineScope extrasState, MutableState onBack, Action onRetry, ValueCallback canNavigate, boolean isDense, HomePageActions pageState, MutableState onScroll, MutableState onItemClick, MutableState onLoadMore, MutableState onRefresh, MutableState onDismiss) {
        this.contentHost = contentHost;
        this.listState = listState;
        this.items = items;
        this.itemCount = itemCount;
        this.contentPadding = contentPadding;
        this.scrollState = scrollState;
        this.filters = filters;
        this.onSelect = onSelect;
        this.sections = sections;
        this.sectionMap = sectionMap;
        this.extrasState = extrasState;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.canNavigate = canNavigate;
        this.isDense = isDense;
        this.pageState = pageState;
        this.onScroll = onScroll;
        this.onItemClick = onItemClick;
        this.onLoadMore = onLoadMore;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedFlags).intValue();
        // The low two bits of changed carry the caller's flags, and the composer decides from them
        // whether to run the body or skip to the group end.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Key2 contentHost = this.contentHost;
            ArrayList labels = contentHost.labels;
            Object slot = composer.nextSlot();
            EmptyMarker empty = EmptyMarker.marker;
            // An empty slot means this is the first composition, so the NoOpHolder callback is
            // stored once and reused on later runs.
            if (slot == empty) {
                slot = NoOpHolder.INSTANCE;
                composer.updateValue(slot);
            }
            // A new list is built on each run. ArrayList equality is by content, so a list with
            // the same labels in the same order equals the previous one.
            ArrayList distinctLabels = ComposeUtils2.uniqueKeys(labels, (ValueCallback) slot);
            boolean hostChanged = composer.changed(contentHost);
            Object clickSlot = composer.nextSlot();
            // The click handler depends on contentHost and onScroll, but only a host change
            // recreates it; a new onScroll alone keeps the stored handler.
            if (hostChanged || clickSlot == empty) {
                clickSlot = new SwitchLambda(contentHost, 11, this.onScroll);
                composer.updateValue(clickSlot);
            }
            ValueCallback onClick = (ValueCallback) clickSlot;
            Modifier modifier = Objects2.requireNonNull(BitmapLoader.decorate(ConfigSaver.clickable(Modifier.INSTANCE, onClick)));
            // The arrangement puts a spacing of 10 between children, and the padding uses 10 and
            // 12 alternately across the four sides.
            SpacedAlignedArrangement arrangement = new SpacedAlignedArrangement(10.0f, Alignment.START);
            Padding padding = new Padding(10.0f, 12.0f, 10.0f, 12.0f);
            // every captured value that the content lambda depends on
            boolean invalid = composer.changed(contentHost) | composer.changed(distinctLabels) | composer.changed(this.items) | composer.changed(this.itemCount) | composer.changedInstance(this.contentPadding);
            SectionHolder scrollState = this.scrollState;
            // The non-short-circuit | makes every changed check run on every pass, even after an
            // earlier check has already reported a change.
            invalid = invalid | composer.changed(scrollState) | composer.changed(this.filters) | composer.changedInstance(this.onSelect) | composer.changed(this.sections) | composer.changed(this.sectionMap) | composer.changed(this.extrasState);
            MutableState onBack = this.onBack;
            invalid = invalid | composer.changedInstance(onBack) | composer.changedInstance(this.onRetry) | composer.changedInstance(this.canNavigate) | composer.changed(this.isDense) | composer.changedInstance(this.pageState);
            Object contentSlot = composer.nextSlot();
            if (invalid || contentSlot == empty) {
                // The four MutableState handlers after onBack are passed into the body but are not
                // among the tracked inputs, so a change to only those keeps the cached body.
                ShellContentBody body = new ShellContentBody(this.itemCount, this.extrasState, this.contentPadding, this.onRetry, this.canNavigate, this.pageState, this.filters, scrollState, contentHost, this.onSelect, onBack, this.onItemClick, this.onLoadMore, this.onRefresh, this.onDismiss, distinctLabels, this.items, this.sections, this.sectionMap, this.isDense);
                composer.updateValue(body);
                contentSlot = body;
            }
            ValueCallback content = (ValueCallback) contentSlot;
            // The remembered content lambda is handed to DrawScreen together with the clickable,
            // decorated modifier and the fixed padding and arrangement.
            AacUiUtil.DrawScreen(modifier, this.listState, padding, arrangement, null, null, false, null, content, composer, 24960, 488);
        } else {
            // When the body is skipped, no slots are read, so the stored handler and body stay as
            // they are.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
