/*
 * A composable body run as renderContent(composer, changed) (SectionRenderLambda): a two-argument
 * composable lambda whose invoke is renderContent.
 */
package unnamed;

public interface ContentRenderer extends Callback2 {
    Object renderContent(Object composer, Object changed);

    @Override
    default Object invoke(Object composer, Object changed) {
        return renderContent(composer, changed);
    }
}
