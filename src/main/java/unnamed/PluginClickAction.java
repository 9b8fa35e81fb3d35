/*
 * A click on an installed plugin's card in an import (UpdateListLambda kind 1): the import
 * overwrites that plugin, keeping its settings and login ("保留原配置与登录").
 */
package unnamed;

import tv.prism.MainActivity;

public final class PluginClickAction implements Action {
    public final MainActivity activity;
    public final InstalledPluginSnapshot snapshot;
    public final PluginInfo info;
    public final int kind;

    public PluginClickAction(MainActivity activity, InstalledPluginSnapshot snapshot, PluginInfo info, int kind) {
        this.activity = activity;
        this.snapshot = snapshot;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return this.snapshot.overwrite.invoke(this.info);
    }
}
