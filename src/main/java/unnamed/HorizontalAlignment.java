/*
 * A horizontal alignment chosen by kind: 0 start, 1 center, 2 end (MediaHelper.PRIORITY_LOW,
 * _NORMAL and _HIGH).
 */
package unnamed;

public final class HorizontalAlignment extends Alignment {
    public final int kind;

    public HorizontalAlignment(int kind) {
        super(kind - 1.0F, 0.0F);
        this.kind = kind;
    }
}
