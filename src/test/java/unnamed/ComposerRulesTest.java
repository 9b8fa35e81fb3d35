/*
 * Drives the program's composition runtime under Robolectric the way generated screen code does.
 * Each test builds content from restart-group bodies, changes state holders, calls recompose, and
 * checks which bodies ran and which remembered values, effects or focus targets survived. The body
 * helper wraps a Runnable in the start, shouldExecute or skip, and end sequence, then stores
 * itself as the block of the returned ScopeUpdate so a later recompose can rerun just that group.
 * The focus tests go through ComposeHost instead: they send D-pad key events and read the focused
 * node from its text dump.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the UI toolkit that every screen rests on, driven the way the screens drive it. */
@RunWith(RobolectricTestRunner.class)
public class ComposerRulesTest {
    /** A remembered value that notes when its group drops it. */
    static final class Remembered implements LifecycleListener {
        /**
         * Set only by onDetach; the tests read it to tell whether the composer dropped this value
         * when its group left the composition.
         */
        boolean forgotten;

        @Override public void onAttach() {}

        @Override public void onDetach() { forgotten = true; }

        @Override public void onReset() {}
    }

    /** A restart-group body, as the screens' generated code writes one. */
    static Function2<Object, Object, Object> body(int key, Runnable content) {
        // Each call returns a fresh anonymous object, and its invoke stores this same object into
        // the scope, so the scope has a block to rerun for the group.
        return new Function2<Object, Object, Object>() {
            @Override
            public Object invoke(Object c, Object changed) {
                Composer composer = ((Composer) c).startRestartGroup(key);
                // changed is a bit mask: bit 0 becomes the first argument, and the second is true
                // unless the low two bits equal 2. The tests pass 0, which gives 0 and true;
                // shouldExecute alone decides whether content runs.
                if (composer.shouldExecute((Integer) changed & 1, ((Integer) changed & 3) != 2)) {
                    content.run();
                } else {
                    // Both branches fall through to endRestartGroup, so each startRestartGroup
                    // here is matched by exactly one end.
                    composer.skipToGroupEnd();
                }
                // endRestartGroup may return null; only a non-null scope gets this body as its
                // block.
                ScopeUpdate scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = this;
                }
                return kotlin.Unit.INSTANCE;
            }
        };
    }

    @Test
    public void rememberedValuesSurviveRecompositionAndGoWithTheirGroup() {
        Composer composer = new Composer();
        StateHolder<Boolean> shown = new StateHolder<>(true);
        StateHolder<Integer> tick = new StateHolder<>(0);
        List<Remembered> seen = new ArrayList<>();
        // tick is read only so that writing it makes this body run again while shown stays true;
        // replace group 10 owns the remembered slot.
        composer.setContent(body(1, () -> {
            tick.getValue();
            if (shown.getValue()) {
                composer.startReplaceGroup(10);
                Object v = composer.rememberedValue();
                // Composer.EMPTY means nothing has been remembered in this slot yet, so only the
                // first pass creates a Remembered and stores it.
                if (v == Composer.EMPTY) {
                    v = new Remembered();
                    composer.updateRememberedValue(v);
                }
                seen.add((Remembered) v);
                composer.endReplaceGroup();
            }
        }));
        // After the tick write and recompose, the body has run twice; both passes must see the
        // same instance, and it must still not be forgotten.
        tick.setValue(1);
        composer.recompose();
        assertEquals(2, seen.size());
        assertSame(seen.get(0), seen.get(1));
        assertTrue(!seen.get(0).forgotten);

        // Hiding the group drops its replace group on the next recompose, and the value remembered
        // there must then be detached.
        shown.setValue(false);
        composer.recompose();
        assertTrue(seen.get(0).forgotten);
    }

    @Test
    public void aStateWriteRecomposesItsReadersOnly() {
        Composer composer = new Composer();
        StateHolder<String> first = new StateHolder<>("a");
        StateHolder<String> second = new StateHolder<>("b");
        // Counts passes of the outer body, the body reading first, and the body reading second, in
        // that order.
        int[] runs = new int[3];
        composer.setContent(body(1, () -> {
            runs[0]++;
            // The nested bodies run on the same composer with changed 0, and each reads only its
            // own state.
            body(2, () -> { runs[1]++; first.getValue(); }).invoke(composer, 0);
            body(3, () -> { runs[2]++; second.getValue(); }).invoke(composer, 0);
        }));
        assertEquals("1 1 1", runs[0] + " " + runs[1] + " " + runs[2]);

        first.setValue("a2");
        // Only body 2 reads first, so it alone reruns and recompose reports work done: the counts
        // go from 1 1 1 to 1 2 1.
        assertTrue(composer.recompose());
        assertEquals("1 2 1", runs[0] + " " + runs[1] + " " + runs[2]);

        // Writing the value the state already holds must leave nothing to recompose, so recompose
        // returns false.
        first.setValue("a2");
        assertTrue(!composer.recompose());
    }

    /** The program's float state (ParcelableFloatState), remembered as the player screens remember one. */
    static ParcelableFloatState rememberFloat(Composer composer) {
        // Replace group 30 owns the slot. A state starting at 0 is created only when the slot
        // comes back as EmptyMarker.marker, and the test below checks that later passes get that
        // same object.
        composer.startReplaceGroup(30);
        Object slot = composer.P();
        if (slot == EmptyMarker.marker) {
            slot = new ParcelableFloatState(0.0F);
            composer.l0(slot);
        }
        composer.endReplaceGroup();
        return (ParcelableFloatState) slot;
    }

    @Test
    public void aRememberedFloatStateKeepsItsValueAcrossRecompositionAndStartsOverAfterItsGroupWent() {
        Composer composer = new Composer();
        StateHolder<Boolean> shown = new StateHolder<>(true);
        StateHolder<Integer> tick = new StateHolder<>(0);
        List<ParcelableFloatState> seen = new ArrayList<>();
        composer.setContent(body(1, () -> {
            tick.getValue();
            if (shown.getValue()) {
                seen.add(rememberFloat(composer));
            }
        }));
        // The state is written outside composition; after a tick-driven recompose, the same object
        // comes back still holding 3.
        seen.get(0).setFloatValue(3.0F);
        tick.setValue(1);
        composer.recompose();
        assertSame(seen.get(0), seen.get(1));
        assertEquals(3.0F, seen.get(1).getFloatValue(), 0.0F);

        // Hiding and then showing the group across two recomposes drops the old slot, so the third
        // pass gets a new state back at 0 rather than the first one.
        shown.setValue(false);
        composer.recompose();
        shown.setValue(true);
        composer.recompose();
        assertEquals(3, seen.size());
        assertTrue(seen.get(2) != seen.get(0));
        assertEquals(0.0F, seen.get(2).getFloatValue(), 0.0F);
    }

    @Test
    public void aFloatStateWriteRecomposesItsReadersOnly() {
        Composer composer = new Composer();
        // Both states are created outside composition and read by separate nested bodies. Writing
        // progress reruns only body 3, so the counts go from 1 1 to 1 2.
        ParcelableFloatState volume = new ParcelableFloatState(0.5F);
        ParcelableFloatState progress = new ParcelableFloatState(0.0F);
        int[] runs = new int[2];
        composer.setContent(body(1, () -> {
            body(2, () -> { runs[0]++; volume.getFloatValue(); }).invoke(composer, 0);
            body(3, () -> { runs[1]++; progress.getFloatValue(); }).invoke(composer, 0);
        }));
        progress.setFloatValue(0.25F);
        assertTrue(composer.recompose());
        assertEquals("1 2", runs[0] + " " + runs[1]);

        // Setting 0.25 again equals the held value, so recompose returns false and neither count
        // moves.
        progress.setFloatValue(0.25F);
        assertTrue(!composer.recompose());
        assertEquals("1 2", runs[0] + " " + runs[1]);
    }

    @Test
    public void aLaunchedEffectRunsOnceRememberedAndIsCancelledWithItsGroup() {
        Composer composer = new Composer();
        StateHolder<Boolean> shown = new StateHolder<>(true);
        List<kotlinx.coroutines.Job> jobs = new ArrayList<>();
        composer.setContent(body(1, () -> {
            if (shown.getValue()) {
                composer.startReplaceGroup(20);
                // The block records the Job from its own coroutine context and then returns the
                // suspended marker, so the coroutine stays active until something cancels it.
                Effects.launched(composer, (Function2<kotlinx.coroutines.CoroutineScope, Object, Object>) (scope, c) -> {
                    jobs.add((kotlinx.coroutines.Job) scope.getCoroutineContext().get(kotlinx.coroutines.Job.Key));
                    return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }, "key");
                composer.endReplaceGroup();
            }
        }));
        // Idling the main looper lets the launched effect start; afterwards exactly one job must
        // be recorded, and it must be active.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(1, jobs.size());
        assertTrue(jobs.get(0).isActive());

        // Removing the replace group that holds the effect must cancel its job.
        shown.setValue(false);
        composer.recompose();
        assertTrue(jobs.get(0).isCancelled());
    }

    /** Makes its node a focusable button with a click handler. */
    static final class Button implements Modifier, UiNode.Semantics {
        final String label;
        final Runnable onClick;

        Button(String label, Runnable onClick) {
            this.label = label;
            this.onClick = onClick;
        }

        /**
         * Text feeds the dump, focusable makes the node a D-pad stop, and onClick is what a
         * centre-key press on the focused node reaches in the tests below.
         */
        @Override
        public void applyTo(UiNode node) {
            node.text = label;
            node.focusable = true;
            node.onClick = onClick;
        }
    }

    @Test
    public void focusMovesByKeyAndOkReachesTheFocusedNode() {
        ComposeHost host = new ComposeHost(RuntimeEnvironment.getApplication());
        List<String> clicked = new ArrayList<>();
        // Two sibling buttons; before any key is pressed, focus sits on the first, which the dump
        // marks with "> ".
        host.setContent(body(1, () -> {
            Emit.node(new Button("One", () -> clicked.add("One")), null);
            Emit.node(new Button("Two", () -> clicked.add("Two")), null);
        }));
        assertTrue(host.dump().contains("> [One]"));

        // DPAD_DOWN moves focus to Two. The centre key is then sent as a down followed by an up,
        // and after the pair only Two's handler has run.
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(host.dump().contains("> [Two]"));
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(List.of("Two"), clicked);
    }

    @Test
    public void focusSkipsANodeWhoseFocusPropertiesSayItCannotFocus() {
        ComposeHost host = new ComposeHost(RuntimeEnvironment.getApplication());
        // blocked starts true, so the canFocus callback reports false for Two.
        StateHolder<Boolean> blocked = new StateHolder<>(true);
        host.setContent(body(1, () -> {
            Emit.node(new Button("One", () -> { }), null);
            // focusProperties wraps Two's Button; its lambda receives a FocusOptions and sets
            // canFocus from the current value of blocked.
            Emit.node(FocusSupport.focusProperties(new Button("Two", () -> { }),
                    o -> { ((FocusOptions) o).setCanFocus(!blocked.getValue()); return kotlin.Unit.INSTANCE; }), null);
            Emit.node(new Button("Three", () -> { }), null);
        }));
        // Starting from One, DPAD_DOWN passes over Two and lands on Three.
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(host.dump().contains("> [Three]"));

        // No recompose is called after this write; the test expects the next key event to see
        // canFocus as true, so DPAD_UP from Three stops on Two.
        blocked.setValue(false);
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(host.dump().contains("> [Two]"));
    }

    @Test
    public void anEnterHandlerSendsTheFocusEnteringAGroupToItsRequester() {
        ComposeHost host = new ComposeHost(RuntimeEnvironment.getApplication());
        // The focus target attached to the inner Last button. The enter handler returns it
        // whatever value it is given.
        FocusTarget last = new FocusTarget();
        host.setContent(body(1, () -> {
            Emit.node(new Button("Tab", () -> { }), null);
            // This node carries only focus properties on Modifier.Companion and holds First and
            // Last as its children.
            Emit.node(FocusSupport.focusProperties(Modifier.Companion,
                    o -> { ((FocusOptions) o).setEnterHandler((ValueCallback) d -> last); return kotlin.Unit.INSTANCE; }), () -> {
                Emit.node(new Button("First", () -> { }), null);
                Emit.node(Elements.focusRequester(new Button("Last", () -> { }), last), null);
                return kotlin.Unit.INSTANCE;
            });
        }));
        // From Tab, DPAD_DOWN enters the group, and the enter handler sends focus to Last. The
        // dump doubles as the failure message.
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(host.dump(), host.dump().contains("> [Last]"));
    }
}
