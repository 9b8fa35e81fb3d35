/*
 * A Comparator whose kind picks one of several orderings over app records. Most of them refine a
 * delegate comparator with a tie-breaker; the others rank items by whether they match a value
 * taken from the delegate. Every numeric and Comparable tie-break goes through ComposeUtils2.k.
 */
package unnamed;

import kotlin.collections.IndexedValue;

import kotlin.Pair;

import kotlin.Triple;

import java.util.Comparator;

public final class CompositeComparator implements Comparator {
    public final int kind;
    public final Object delegate;

    public CompositeComparator(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override
    public final int compare(Object left, Object right) {
        int kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 0: {
                int compare = ((LineTimeComparator) delegate).compare(left, right);
                // Only here are the arguments swapped for the tie-break (right before left), which
                // reverses its direction compared with the other cases.
                return compare == 0 ? ObjectUtils.F(Long.valueOf(((ListenRecord) ((InputMethodState) right).getFirst()).lastPlayed), Long.valueOf(((ListenRecord) ((InputMethodState) left).getFirst()).lastPlayed)) : compare;
            }
            case 1: {
                MusicSource source = ((PluginInfo) left).resolveType();
                MusicSource wanted = (MusicSource) delegate;
                // A config whose source is the wanted one maps to 0 and any other to 1 before
                // comparing. With left matching and right not, 0 is compared with 1.
                return ObjectUtils.F(source == wanted ? 0 : 1, ((PluginInfo) right).resolveType() == wanted ? 0 : 1);
            }
            case 2: {
                int compare = ((LineTimeComparator) delegate).compare(left, right);
                return compare == 0 ? ObjectUtils.F(Long.valueOf(((PluginWorker) left).lastUsed), Long.valueOf(((PluginWorker) right).lastUsed)) : compare;
            }
            case 3: {
                PluginInfo leftConfig = (PluginInfo) left;
                SearchController controller = (SearchController) delegate;
                // A key missing from controller.f counts as 0, so a config with no stored value
                // compares as if 0 were stored.
                Long leftStored = (Long) controller.latencies.get(leftConfig.id);
                Long leftValue = leftStored != null ? leftStored.longValue() : 0L;
                PluginInfo rightConfig = (PluginInfo) right;
                Long rightStored = (Long) controller.latencies.get(rightConfig.id);
                return ObjectUtils.F(leftValue, rightStored != null ? rightStored.longValue() : 0L);
            }
            case 4: {
                int compare = ((Comparator) delegate).compare(left, right);
                if (compare == 0) {
                    UiNode node = ((TrackGroup) left).node;
                    UiNode otherNode = ((TrackGroup) right).node;
                    // On a delegate tie, nodes with equal x() fall back to ObjectUtils.F on v().
                    // Otherwise Float.compare orders them by x(), so 1.5 comes before 2.0.
                    if (node.x() == otherNode.x()) {
                        compare = ObjectUtils.F(node.v(), otherNode.v());
                    } else {
                        compare = Float.compare(node.x(), otherNode.x());
                    }
                }
                return compare;
            }
            case 5: {
                // The delegate here is another CompositeComparator, so orderings chain, and
                // TrackGroup.id only breaks ties that comparator leaves.
                int compare = ((CompositeComparator) delegate).compare(left, right);
                return compare == 0 ? ObjectUtils.F(Integer.valueOf(((TrackGroup) left).id), Integer.valueOf(((TrackGroup) right).id)) : compare;
            }
            case 6: {
                int compare = ((LineTimeComparator) delegate).compare(left, right);
                return compare == 0 ? ObjectUtils.F((Comparable) ((Triple) left).getThird(), (Comparable) ((Triple) right).getThird()) : compare;
            }
            case 7: {
                int compare = ((LineTimeComparator) delegate).compare(left, right);
                // Kinds 7, 8 and 9 all break delegate ties the same way, on IndexedValue.d.
                return compare == 0 ? ObjectUtils.F(Integer.valueOf(((IndexedValue) left).getIndex()), Integer.valueOf(((IndexedValue) right).getIndex())) : compare;
            }
            case 8: {
                int compare = ((LineTimeComparator) delegate).compare(left, right);
                return compare == 0 ? ObjectUtils.F(Integer.valueOf(((IndexedValue) left).getIndex()), Integer.valueOf(((IndexedValue) right).getIndex())) : compare;
            }
            case 9: {
                int compare = ((LineTimeComparator) delegate).compare(left, right);
                return compare == 0 ? ObjectUtils.F(Integer.valueOf(((IndexedValue) left).getIndex()), Integer.valueOf(((IndexedValue) right).getIndex())) : compare;
            }
            default: {
                String id = ((PluginInfo) left).id;
                // The delegate is the current track (no caller in the program builds this kind).
                Song track = (Song) delegate;
                // The reverse mapping of kind 1: a config whose id equals the current track's id
                // maps to 1, and every other config maps to 0.
                return ObjectUtils.F(id.equals(track.pluginId) ? 1 : 0, ((PluginInfo) right).id.equals(track.pluginId) ? 1 : 0);
            }
        }
    }
}
