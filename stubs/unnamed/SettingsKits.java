/*
 * Part of the UI toolkit stand-in (see Composer): the scopes, modifiers and small lambdas the
 * settings screens (MarkdownUi, UpdatePageContent, ContentLambda) reach under these names. The
 * stand-in lays out and draws nothing, so layout and drawing forms keep the modifier chain as it is.
 */
package unnamed;

/** The scope a row's content is composed in. */
final class RowScopeImpl {
    static final RowScopeImpl INSTANCE = new RowScopeImpl();

    private RowScopeImpl() {
    }
}

/** The scope a column's content is composed in. */
final class ColumnScopeImpl {
    static final ColumnScopeImpl INSTANCE = new ColumnScopeImpl();

    private ColumnScopeImpl() {
    }
}

/** The scope a box's content is composed in: aligning a child keeps its chain (nothing is placed). */
final class BoxScopeImpl implements BoxScopeBase {
    static final BoxScopeImpl INSTANCE = new BoxScopeImpl();

    private BoxScopeImpl() {
    }

    @Override
    public Modifier align(Alignment alignment) {
        return Modifier.INSTANCE;
    }
}
