/*
 * Part of the UI toolkit stand-in (see Composer): the focus-properties modifier. Its block (called
 * with FocusOptions) runs each time the focus looks at the node, so what it reads is current.
 */
package unnamed;

public final class FocusSupport {
    private FocusSupport() {
    }

    /** Gives its node a focus-properties block. */
    public static final class Properties implements Modifier, UiNode.Semantics {
        public final Object block;

        public Properties(Object block) {
            this.block = block;
        }

        @Override
        public void applyTo(UiNode node) {
            node.focusPropertyBlocks.add(block);
        }
    }

    public static ModifierChain focusProperties(Modifier modifier, ValueCallback block) {
        return new ModifierChain(modifier, new Properties(block));
    }
}
