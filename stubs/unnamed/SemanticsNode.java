/*
 * Stand-in (see Composer): the node of a semantics modifier element (SemanticsModifierElement). It
 * runs its block on a SemanticsConfig and writes the properties on the UI node that carries it.
 */
package unnamed;

import java.util.Map;

public class SemanticsNode extends ModifierNode implements UiNode.Semantics {
    public boolean merging;
    public boolean clearing;
    public ValueCallback block;

    public SemanticsNode(boolean merging, boolean clearing, ValueCallback block) {
        this.merging = merging;
        this.clearing = clearing;
        this.block = block;
    }

    @Override
    public void applyTo(UiNode node) {
        SemanticsConfig config = new SemanticsConfig();
        config.mergeDescendants = merging;
        block.invoke(config);
        for (Map.Entry<ActionTarget, Object> e : config.properties.entrySet()) {
            SemanticsElement.set(node, e.getKey(), e.getValue());
        }
    }
}
