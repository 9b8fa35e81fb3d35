/*
 * Adjusts an accessibility event's text change types from a node's semantics config, but only when
 * the config has no guard value; otherwise it reports a diagnostic and leaves the event unchanged.
 */
package unnamed;

import android.view.accessibility.AccessibilityEvent;

public abstract class AccessibilityEventHelper {
    public static final void applyTextChangeTypes(final TrackGroup node, final AccessibilityEvent event) {
        final TrackSource source = node.config;
        final PropertyKey guardKey = PropertyKeys.GUARD;
        final Object guard = source.props.getOrNull(guardKey);
        final Object none = null;
        if ((guard == null ? null : guard) == null) {
            final PropertyKey rangeKey = PropertyKeys.TEXT_RANGE;
            final Object range = source.props.getOrNull(rangeKey);
            // Adds bit 1 to the change types when a text range is present
            event.setTextChangeTypes(((TextSpan)(range != null ? range : none) != null ? 1 : 0) | event.getTextChangeTypes());
            return;
        }
        Diagnostics.report();
    }
}
