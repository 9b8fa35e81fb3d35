/*
 * Part of the UI toolkit stand-in (see Composer): the semantics names the MV progress bar
 * (MvPlaybackProgressBlock) calls: the block's receiver (SemanticsScope: the ActionCallback2 a
 * semantics block gets, with set), the description and state setters, a labelled click, the
 * set-progress action's key and label, the semantics properties' references and a float clamp.
 */
package unnamed;

interface SemanticsScope extends ActionCallback2 {
    default void set(ActionTarget key, Object value) {
        onAction(key, value);
    }
}

final class SemanticsProps {
    private SemanticsProps() {
    }

    /** The delegated semantics properties' references, in the toolkit's order. */
    static final PropertyRef[] PROPERTIES = {new PropertyRef("stateDescription"), new PropertyRef("progressBarRangeInfo")};

    static void setContentDescription(ActionCallback2 scope, String description) {
        scope.onAction(ActionTarget.CONTENT_DESCRIPTION, description);
    }

    static void setStateDescription(ActionCallback2 scope, String state) {
        HeaderSemantics.setStateDescription(scope, state);
    }

    static void onClick(ActionCallback2 scope, String label, Action action) {
        HeaderSemantics.setAction(scope, label, action);
    }
}

/** A semantics property's reference (Kotlin's KProperty): its name. */
final class PropertyRef {
    final String name;

    PropertyRef(String name) {
        this.name = name;
    }
}

/** Semantics action keys: setting a progress bar's value (the action gets the new value). */
final class ActionKeys {
    private ActionKeys() {
    }

    static final ActionTarget SET_PROGRESS = new ActionTarget("SetProgress");
}

/** A semantics action: its label (null: none) and the function it runs. */
final class LabeledAction {
    final String label;
    final Object action;

    LabeledAction(String label, Object action) {
        this.label = label;
        this.action = action;
    }
}

final class RangeUtil {
    private RangeUtil() {
    }

    static float coerceIn(float value, float minimum, float maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }
}
