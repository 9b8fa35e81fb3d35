/*
 * Stand-in for the UI toolkit's measure result as the layouts and padding node name it (see
 * Composer and MeasureOutcome, which it is).
 */
package unnamed;

public interface MeasureResult extends MeasureOutcome {
    /** No measurement yet (a choice menu's anchor before it is placed): 0 by 0, nothing to place. */
    MeasureResult NONE = new MeasureResult() {
        @Override
        public int width() {
            return 0;
        }

        @Override
        public int height() {
            return 0;
        }

        @Override
        public java.util.Map lines() {
            return java.util.Collections.emptyMap();
        }

        @Override
        public void place() {
        }

        @Override
        public BiCallback extraBlock() {
            return null;
        }

        @Override
        public ComposableFunction placementBlock() {
            return null;
        }

        @Override
        public ComposableFunction rulerBlock() {
            return null;
        }
    };
}
