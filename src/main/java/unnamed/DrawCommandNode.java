/*
 * setForType converts an int type and an insets value to their platform forms and applies both to
 * builder.
 */
package unnamed;

public final class DrawCommandNode extends IndexedWriter {

    public DrawCommandNode() {
    }

    @Override
    public void setForType(int n, InsetsValue paintLink) {
        BuilderCompat.apply(builder, TypeMapper.toPlatform(n), paintLink.toPlatform());
    }

    public DrawCommandNode(InsetsHolder insetsHolder) {
        super(insetsHolder);
    }
}
