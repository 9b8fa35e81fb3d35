/*
 * A settings section as ManualConfigContent's mode 1 draws it (StaggeredSection): a focusable card
 * whose click runs the action and whose focus-properties block is the given one, showing the title
 * and the non-blank lines under it, then the section's content.
 */
package unnamed;

public final class SectionUi {
    private SectionUi() {
    }

    public static void StaggeredSection(String title, String subtitle, String detail, String badge, String hint, Modifier modifier,
            boolean enabled, Action onClick, Callback1 focusBlock, ComposableLambda2 content, Composer composer, int changed) {
        Modifier card = MusicSourceUi.applyClickHandler(Elements.clickable(modifier, enabled, onClick), focusBlock);
        Emit.node(card, () -> {
            String[] lines = {title, subtitle, detail, badge, hint};
            for (String line : lines) {
                if (line != null && !StringUtils.isBlank(line)) {
                    TextComposable.text(line);
                }
            }
            return kotlin.Unit.INSTANCE;
        });
        Emit.container(Modifier.INSTANCE, content, composer, 0);
    }
}
