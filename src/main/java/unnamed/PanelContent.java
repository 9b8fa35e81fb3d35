/*
 * The panel beside the settings tabs: a scrolled column (its scroll state is contentState) in which
 * the selected page (PageContent, as the secondary lambda) is shown with the three modifiers.
 */
package unnamed;

import kotlin.Unit;

public final class PanelContent implements Callback2 {
    public final ItemState contentState;
    public final ComposableLambda2 page;
    public final Modifier modifier;
    public final Modifier secondModifier;
    public final Modifier lastModifier;

    public PanelContent(ItemState contentState, ComposableLambda2 page, Modifier modifier, Modifier secondModifier, Modifier lastModifier) {
        this.contentState = contentState;
        this.page = page;
        this.modifier = modifier;
        this.secondModifier = secondModifier;
        this.lastModifier = lastModifier;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            Emit.node(BoxLayout.fillMaxSize(Modifier.INSTANCE, 1.0F), () -> {
                page.g(wz.INSTANCE, modifier, secondModifier, lastModifier, composer, 0);
                return Unit.INSTANCE;
            });
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
