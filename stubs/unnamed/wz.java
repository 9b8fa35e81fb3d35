/*
 * Stand-in (see Composer): a column's content scope under its short name. The column scope the
 * settings rows are composed in (ColumnScopeImpl) is one, so content that casts its scope to wz
 * runs inside them.
 */
package unnamed;

public interface wz {
    wz INSTANCE = ColumnScopeImpl.INSTANCE;

    /** The same scope under its short name. */
    wz a = INSTANCE;
}
