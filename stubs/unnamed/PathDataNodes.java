/*
 * Stand-in for the vector drawable path parser's node helpers: whether two node lists can morph
 * into each other (same commands, same parameter counts) and a deep copy of a list.
 */
package unnamed;

public final class PathDataNodes {
    private PathDataNodes() {
    }

    public static boolean canMorph(PathDataNode[] from, PathDataNode[] to) {
        if (from == null || to == null || from.length != to.length) {
            return false;
        }
        for (int i = 0; i < from.length; i++) {
            if (from[i].a != to[i].a || from[i].b.length != to[i].b.length) {
                return false;
            }
        }
        return true;
    }

    public static PathDataNode[] deepCopy(PathDataNode[] source) {
        if (source == null) {
            return null;
        }
        PathDataNode[] copy = new PathDataNode[source.length];
        for (int i = 0; i < source.length; i++) {
            copy[i] = new PathDataNode(source[i].a, source[i].b.clone());
        }
        return copy;
    }
}
