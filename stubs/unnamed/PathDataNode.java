/*
 * Stand-in for a vector drawable's path data node: the command letter (a) and its parameters (b).
 */
package unnamed;

public final class PathDataNode {
    public char a;
    public float[] b;

    public PathDataNode(char type, float[] params) {
        this.a = type;
        this.b = params;
    }
}
