/*
 * Packs three objects, an index and a mode into one callback whose invoke does one of two jobs,
 * chosen by mode. Mode 0 records, for each state object read during a derived-state calculation,
 * the smallest gap between the current snapshot id and index. Any other mode places a measured
 * child horizontally, shifted by an animator's current offset.
 */
package unnamed;

import kotlin.Unit;

public final class StateObserverFunction implements ValueCallback {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int index;

    public StateObserverFunction(Object first, Object second, Object third, int index, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                DerivedState derivedState = (DerivedState) this.first;
                SnapshotState snapshotState = (SnapshotState) this.second;
                NodeKindCache nodeKindCache = (NodeKindCache) this.third;
                Unit unit = Unit.INSTANCE;
                // Reading the calculation's own state is rejected with a logged error, and null is
                // returned instead of Unit.
                if (value == derivedState) {
                    Logger2.error("A derived state calculation cannot read itself");
                    return null;
                }
                if (value instanceof StateObject) {
                    // The cache keeps the minimum per object. With snapshotId 10 and index 3 the
                    // candidate is 7: if 5 is already stored, 5 stays; if the object is absent,
                    // indexOf is negative, MAX_VALUE loses and 7 is stored.
                    int i = snapshotState.snapshotId - this.index;
                    int indexOf = nodeKindCache.indexOf(value);
                    nodeKindCache.update(Math.min(i, indexOf >= 0 ? nodeKindCache.values[indexOf] : Integer.MAX_VALUE), value);
                }
                return unit;
            default:
                Object obj2 = this.first;
                Unit unit2 = Unit.INSTANCE;
                LayoutNodeParams layoutNodeParams = (LayoutNodeParams) obj2;
                LayoutDirectionProvider layoutDirectionProvider = (LayoutScope) this.second;
                MeasureScope measureScope = (MeasureScope) this.third;
                Placeable placeable = (Placeable) value;
                int i2 = layoutNodeParams.count;
                LayoutAnimator animator = layoutNodeParams.animator;
                Constraints constraints = layoutNodeParams.constraints;
                Session measureResult = (Session) layoutNodeParams.paddingHolder.getValue();
                // Insets are derived from the item count, the constraints, the held session's
                // padding (if a session is present), whether the direction is right-to-left, and
                // the density.
                Insets computeInsets = ContextTracker.computeInsets(placeable, i2, constraints, measureResult != null ? measureResult.padding : null, layoutDirectionProvider.getLayoutDirection() == LayoutDirection.Rtl, measureScope.density);
                Orientation orientation = Orientation.Horizontal;
                animator.place(orientation, computeInsets, this.index, measureScope.density);
                // The child moves left by the rounded animator offset, so an offset of 12.4 places
                // it at x = -12, y = 0.
                Placeable.place(placeable, measureScope, Math.round(-animator.offset.getValue()), 0);
                return unit2;
        }
    }
}
