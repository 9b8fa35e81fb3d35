/*
 * Modifier element that creates Step nodes tied to one SuspendStepRunner and, on update, moves an
 * existing Step from its old runner's steps to this element's runner. Equality follows the owner,
 * so two elements with equal runners count as the same.
 */
package unnamed;

final class NodeElement extends ModifierNodeBase {
    public final SuspendStepRunner owner;

    public NodeElement(SuspendStepRunner suspendStepRunner) {
        this.owner = suspendStepRunner;
    }

    @Override
    public final LayoutNode createNode() {
        Step step = new Step();
        step.runner = this.owner;
        return step;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof NodeElement) && Objects2.areEqual(this.owner, ((NodeElement) obj).owner);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.owner.hashCode();
    }

    @Override
    public final void updateNode(LayoutNode layoutNode) {
        Step step = (Step) layoutNode;
        SuspendStepRunner suspendStepRunner = step.runner;
        // Detaching before attaching keeps a step registered with at most one runner; a null
        // runner on either side is skipped.
        if (suspendStepRunner != null) {
            suspendStepRunner.steps.detach(step);
        }
        SuspendStepRunner suspendStepRunner2 = this.owner;
        if (suspendStepRunner2 != null) {
            suspendStepRunner2.steps.attach(step);
        }
        step.runner = suspendStepRunner2;
    }
}
