/*
 * Draws a play control label from an icon and label pair. The pair comes from a fixed item or,
 * when that is absent, from an observed state. The play/pause text is chosen from a playing flag,
 * and the stored Action is passed through to DisplayComponents.label.
 */
package unnamed;

import kotlin.Unit;

public final class PlayLabelFunction implements ComposableBodyFunction {
    public final int caseIndex;
    public final InputMethodState defaultItem;
    public final Action playbackState;
    public final MutableState itemState;
    public final MutableState playingFlag;

    /**
     * The pair may be null, in which case each call reads itemState instead.
     */
    public PlayLabelFunction(InputMethodState pair, Action action, MutableState itemState, MutableState playingFlag, int i) {
        this.caseIndex = i;
        this.defaultItem = pair;
        this.playbackState = action;
        this.itemState = itemState;
        this.playingFlag = playingFlag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        ReadOnlyState playing = this.playingFlag;
        ReadOnlyState item = this.itemState;
        InputMethodState pair = this.defaultItem;
        // Both cases run the same code, so every caseIndex value gives the same label.
        switch (caseIndex) {
            case 0: {
                ContentScope scope = (ContentScope) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                scope.getClass();
                // The fixed pair wins over the state. When both are null, ("play", "") is used, so
                // icon and label are never null.
                if (pair == null) {
                    pair = (InputMethodState) item.getValue();
                    if (pair == null) {
                        pair = new InputMethodState("play", "");
                    }
                }
                String icon = (String) pair.first;
                String label = (String) pair.second;
                // The fourth argument is "播放" while playingFlag is true and "暂停" while it is
                // false. This applies only when StringUtils.isBlank(label) holds; otherwise it is null.
                DisplayComponents.TitledIconRow(icon, label, null,
                        StringUtils.isBlank(label)
                        ? ((Boolean) playing.getValue()).booleanValue() ? "播放" : "暂停" : null, this.playbackState, composer, 0,
                        4);
                return unit;
            }
            default: {
                ContentScope scope = (ContentScope) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                scope.getClass();
                if (pair == null) {
                    pair = (InputMethodState) item.getValue();
                    if (pair == null) {
                        pair = new InputMethodState("play", "");
                    }
                }
                String icon = (String) pair.first;
                String label = (String) pair.second;
                DisplayComponents.TitledIconRow(icon, label, null,
                        StringUtils.isBlank(label)
                        ? ((Boolean) playing.getValue()).booleanValue() ? "播放" : "暂停" : null, this.playbackState, composer, 0,
                        4);
                return unit;
            }
        }
    }
}
