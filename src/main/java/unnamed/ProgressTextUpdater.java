/*
 * Three-argument callback that shares one MutableState state and branches on kind. Kind 0 renders the
 * TitlePair held in state, if any. Kind 1 passes a plugin, an account entry's content and a back
 * callback to the ItemContent held in state. Kinds 2 and above write progress text into state:
 * "updating" for 2 and "importing" for the rest.
 */
package unnamed;

import kotlin.Unit;

public final class ProgressTextUpdater implements ComposableBodyFunction {

    public final int kind;

    public final MutableState state;

    public ProgressTextUpdater(MutableState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (i) {
            case 0:
                UpdateHolder section = (UpdateHolder) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                section.getClass();
                TitlePair titlePair = (TitlePair) state.getValue();
                // A null TitlePair draws nothing. Both branches call b0 with their own constant
                // and then share the single p(false) call after the if.
                if (titlePair == null) {
                    composer.b0(-455307780);
                } else {
                    composer.b0(-455307779);
                    DisplayComponents.TitledIconRow(titlePair.title, titlePair.icon, null, null, null, composer, 0, 28);
                }
                composer.p(false);
                break;
            case 1:
                PluginInfo plugin = (PluginInfo) obj;
                AccountEntry settingsPane = (AccountEntry) obj2;
                Callback3 onBack = (Callback3) obj3;
                plugin.getClass();
                settingsPane.getClass();
                onBack.getClass();
                ((ItemContent) state.getValue()).invoke(plugin, "sheet", settingsPane.getContent(), onBack);
                break;
            case 2:
                int updated = ((Integer) obj).intValue();
                int updateTotal = ((Integer) obj2).intValue();
                String sheetName = (String) obj3;
                // For (3, 10, "A") the state becomes "正在更新 3/10：A".
                StringBuilder builder = LayoutUtils.buildIntPairString("正在更新 ", updated, "/", updateTotal, "：");
                builder.append(sheetName);
                state.setValue(builder.toString());
                break;
            default:
                int imported = ((Integer) obj).intValue();
                int importTotal = ((Integer) obj2).intValue();
                String sheetName2 = (String) obj3;
                // Same format with the import prefix; for (1, 4, "B") the state becomes "正在导入
                // 1/4：B".
                StringBuilder builder2 = LayoutUtils.buildIntPairString("正在导入 ", imported, "/", importTotal, "：");
                builder2.append(sheetName2);
                state.setValue(builder2.toString());
                break;
        }
        return unit;
    }
}
