/*
 * Part of the UI toolkit stand-in (see Composer): the restart block of ProviderDefaults.ImageContent
 * (a childless box): it composes the box again with the same modifier and changed flags.
 */
package unnamed;

public final class ContentUpdater implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public ContentUpdater(Modifier modifier, int changed, int kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ProviderDefaults.ImageContent(modifier, (Composer) composer, Composer.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
