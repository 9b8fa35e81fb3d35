/*
 * A one-argument block over three captured values, chosen by kind. Kind 23 is the focus properties
 * of the update panel's buttons (MarkdownUi.CalloutBlock -> UpdatePageContent's buttonModifier):
 * UP goes to the release notes card when the panel shows release info, else to the close button.
 * Kinds 1 and 9 are the focus changes of the account error card's chips (AccountPlaylistErrorScreen).
 * Kind 28 registers a RememberedStateHolder key's registry while it is composed.
 * Kind 5 is the focus properties of the detail page's songs header (PlayerContentLambda2 kind 0):
 * it takes the focus while input is not blocked, and DOWN goes to the first song (third).
 */
package unnamed;

import kotlin.Unit;

public final class SwitchLambda2 implements ComposableFunction, ValueCallback {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public SwitchLambda2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 23:
                ((FocusOptions) value).setUp((Callback3) (first != null ? second : third));
                return Unit.INSTANCE;
            case 1:
            case 9:
                // The account error card's chips (kind 1 retry, 9 settings): the focused chip's
                // requester (second) goes to third, and first hears of it.
                if (((Flag) value).hasFocus) {
                    ((MutableState) third).setValue(second);
                    ((ComposableFunction) first).invoke(second);
                }
                return Unit.INSTANCE;
            case 28: {
                // RememberedStateHolder's registration (first the holder, second the key, third its
                // registry): while composed the registry stands for the key; on leaving, what its
                // providers give is saved under the key (nothing: the key's entry goes).
                RememberedStateHolder holder = (RememberedStateHolder) first;
                holder.savedValues.remove(second);
                holder.stateHolders.set(second, third);
                return (Runnable) () -> {
                    if (holder.stateHolders.remove(second) == third) {
                        java.util.Map saved = ((FocusManager3) third).asMap();
                        if (saved.isEmpty()) {
                            holder.savedValues.remove(second);
                        } else {
                            holder.savedValues.put(second, saved);
                        }
                    }
                };
            }
            case 5: {
                FocusOptions options = (FocusOptions) value;
                options.setCanFocus(!((tv.prism.MainActivity) first).isInputBlocked());
                options.down = (Callback3) third;
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("SwitchLambda2 kind " + kind);
        }
    }
}
