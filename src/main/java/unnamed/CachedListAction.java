/*
 * Action that loads a list from its provider and passes it, with the source id from the item
 * context's state, to resolve on the holder's label, returning that result. The getClass call
 * makes a null label fail before the list is loaded.
 */
package unnamed;

import java.util.List;

public final class CachedListAction extends kotlin.jvm.internal.Lambda<Object> implements Action {
    public final ItemGroup holder;
    public final ListProvider provider;
    public final ItemContext context;

    public CachedListAction(final ItemGroup holder, final ListProvider provider, final ItemContext context) {
        super(0);
        this.holder = holder;
        this.provider = provider;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        final MusicSourceUi libraryRadio = this.holder.label;
        libraryRadio.getClass();
        final List load = this.provider.load();
        return libraryRadio.resolve(this.context.state.sourceId, load);
    }
}
