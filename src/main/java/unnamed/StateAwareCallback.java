/*
 * Visitor callback whose mode picks what it looks for, with all modes sharing one result slot,
 * holder.n. Modes 0, 2 and 3 record a single node or target. Mode 1 records a gesture state only
 * while it reports waiting, and the last mode gathers the B value of every visited node into a
 * list. holder.n keeps its value between calls, which is how mode 2 keeps the first match and the
 * last mode keeps growing its list.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class StateAwareCallback implements ValueCallback {
    public final int mode;
    public final fm3 holder;

    public StateAwareCallback(fm3 holder, int i) {
        this.mode = i;

        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        fm3 holder = this.holder;
        boolean z = false;
        switch (i) {
            case 0:
                holder.n = (FocusNode) obj;
                return Boolean.TRUE;
            case 1: {
                GestureState state = (GestureState) obj;
                // Stores the state and returns false when m0() is "waiting"; otherwise leaves the
                // slot alone and returns true.
                if (Objects.equals(state.m0(), "waiting")) {
                    holder.n = state;
                } else {
                    z = true;
                }
                return z;
            }
            case 2: {
                n91 target = (n91) obj;
                Object current = holder.n;
                // Only the first target with D set is kept, because any later one finds the slot
                // already filled.
                if (current == null && target.D) {
                    holder.n = target;
                }
                return Boolean.TRUE;
            }
            case 3: {
                wj4 node = (wj4) obj;
                // Stores the node and returns false when its A flag is set; otherwise returns
                // true.
                if (((ModifierNode) node).chainHead.isAttached) {
                    holder.n = node;
                } else {
                    z = true;
                }
                return z;
            }
            default: {
                wj4 node = (wj4) obj;
                jn1 prefetchState = ((yj4) node).B;
                List collected = (List) holder.n;
                if (collected != null) {
                    collected.add(prefetchState);
                } else {
                    // The first value starts a new list through z9.r0, and later calls add to that
                    // same list.
                    collected = CollectionFactory.arrayListOf(new jn1[]{prefetchState});
                }
                holder.n = collected;

                return vj4.SkipSubtreeAndContinueTraversal;
            }
        }
    }
}
