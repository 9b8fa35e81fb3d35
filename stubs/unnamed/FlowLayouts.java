/*
 * Stand-in for the UI toolkit's flow layout (see Composer) under the names a button row uses
 * (PlaylistActionsContent): the column and row scopes its content runs in, the flow row
 * (Animator.flowLayout: one node whose content runs in a row scope; nothing is laid out), and the
 * remembered composable lambda (CommonUtil.rememberLambda).
 */
package unnamed;

final class ColumnArea {
    static final ColumnArea INSTANCE = new ColumnArea();
}

final class RowArea {
    static final RowArea INSTANCE = new RowArea();
}

final class Animator {
    static void flowLayout(Modifier modifier, Object horizontal, Object vertical, Object maxItems, int maxLines, int overflow,
            Object content, Composer composer, int changed, int defaults) {
        Emit.node(modifier != null ? modifier : Modifier.INSTANCE, () -> {
            Invoke.call3(content, RowArea.INSTANCE, composer, 0);
            return kotlin.Unit.INSTANCE;
        });
    }
}

final class CommonUtil {
    static ComposableLambda2 rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambda.composableLambda(key, block, composer);
    }
}
