/*
 * The MV settings panel's handlers (OptionMenuContent): its keys ("↑ ↓ 选择 · ← → 调整 · 确定执行 ·
 * 返回关闭", ClickerLambda), a row's click and its arrows (MenuRowAction), the close
 * button (TouchHandler) and the panel's fade layers (MenuFocusChange, SetFocus).
 * A setting is applied and stepped through MvPlayerKt.applySetting and applySettingDelta, as the
 * activation and delta handlers that MvPlayerKt hands the panel do.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.List;

import kotlin.Unit;

/** The panel's keys: UP/DOWN select a row, LEFT/RIGHT step it, OK applies it, BACK closes. */
final class ClickerLambda implements ValueCallback {
    final List items;
    final MutableState closingState;
    final MutableState keyboardState;
    final AttemptCounter selectedIndex;
    final ValueCallback onVolumeStep;
    final ValueCallback onQualityStep;
    final int speedIndex;
    final ValueCallback onSpeedStep;
    final boolean fillScreen;
    final ValueCallback onFillChange;
    final boolean repeatOne;
    final ValueCallback onRepeatChange;
    final boolean lyricsEnabled;
    final ValueCallback onLyricsChange;
    final int volumeIndex;
    final int qualityIndex;
    final List qualityOptions;

    ClickerLambda(List items, MutableState closingState, MutableState keyboardState, AttemptCounter selectedIndex,
            ValueCallback onVolumeStep, ValueCallback onQualityStep, int speedIndex, ValueCallback onSpeedStep,
            boolean fillScreen, ValueCallback onFillChange, boolean repeatOne, ValueCallback onRepeatChange,
            boolean lyricsEnabled, ValueCallback onLyricsChange, int volumeIndex, int qualityIndex, List qualityOptions) {
        this.items = items;
        this.closingState = closingState;
        this.keyboardState = keyboardState;
        this.selectedIndex = selectedIndex;
        this.onVolumeStep = onVolumeStep;
        this.onQualityStep = onQualityStep;
        this.speedIndex = speedIndex;
        this.onSpeedStep = onSpeedStep;
        this.fillScreen = fillScreen;
        this.onFillChange = onFillChange;
        this.repeatOne = repeatOne;
        this.onRepeatChange = onRepeatChange;
        this.lyricsEnabled = lyricsEnabled;
        this.onLyricsChange = onLyricsChange;
        this.volumeIndex = volumeIndex;
        this.qualityIndex = qualityIndex;
        this.qualityOptions = qualityOptions;
    }

    @Override
    public Object invoke(Object value) {
        KeyEvent event = ((KeyEventHolder) value).nativeKeyEvent;
        int code = event.getKeyCode();
        boolean ok = code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER;
        boolean handled = ok || code == KeyEvent.KEYCODE_BACK || code == KeyEvent.KEYCODE_DPAD_UP
                || code == KeyEvent.KEYCODE_DPAD_DOWN || code == KeyEvent.KEYCODE_DPAD_LEFT || code == KeyEvent.KEYCODE_DPAD_RIGHT;
        if (!handled || event.getAction() != KeyEvent.ACTION_DOWN || Boolean.TRUE.equals(closingState.getValue())) {
            return handled;
        }
        keyboardState.setValue(Boolean.TRUE);
        int count = items.size();
        int index = Math.max(0, Math.min(selectedIndex.get(), count - 1));
        if (code == KeyEvent.KEYCODE_BACK) {
            closingState.setValue(Boolean.TRUE);
        } else if (code == KeyEvent.KEYCODE_DPAD_UP) {
            selectedIndex.set(Math.max(0, index - 1));
        } else if (code == KeyEvent.KEYCODE_DPAD_DOWN) {
            selectedIndex.set(Math.max(0, Math.min(count - 1, index + 1)));
        } else if (count == 0) {
            return true;
        } else if (ok) {
            MvPlayerKt.applySetting((ItemList) items, onVolumeStep, volumeIndex, qualityIndex, qualityOptions, onQualityStep,
                    onSpeedStep, onFillChange, fillScreen, onRepeatChange, repeatOne, onLyricsChange, lyricsEnabled, index);
        } else {
            MvPlayerKt.applySettingDelta((ItemList) items, onVolumeStep, onQualityStep, speedIndex, onSpeedStep, fillScreen,
                    onFillChange, repeatOne, onRepeatChange, lyricsEnabled, onLyricsChange, index,
                    code == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1);
        }
        return true;
    }
}

/**
 * A row touched or clicked: it becomes the selected row (the focus shows again only with a key),
 * then mode 0 applies it (the activation held in the state), modes 1 and 2 step it down or up
 * (the delta held in the state).
 */
final class MenuRowAction implements Action {
    final int index;
    final MutableState keyboardState;
    final AttemptCounter selectedIndex;
    final MutableState handlerState;
    final int mode;

    MenuRowAction(int index, MutableState keyboardState, AttemptCounter selectedIndex, MutableState handlerState, int mode) {
        this.index = index;
        this.keyboardState = keyboardState;
        this.selectedIndex = selectedIndex;
        this.handlerState = handlerState;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        keyboardState.setValue(Boolean.FALSE);
        selectedIndex.set(index);
        Object handler = handlerState.getValue();
        if (mode == 0) {
            ((ValueCallback) handler).invoke(index);
        } else {
            ((Callback2) handler).invoke(index, mode == 1 ? -1 : 1);
        }
        return Unit.INSTANCE;
    }
}

/** The close button: runs the close action held in the state (as the scrim's ClickHandler kind 0). */
final class TouchHandler implements Action {
    final MutableState closeState;
    final int kind;

    TouchHandler(MutableState closeState, int kind) {
        this.closeState = closeState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Invoke.call0(closeState.getValue());
    }
}

/**
 * The panel's fade as graphics-layer blocks over its alpha animation: the scrim (kind 0) and the
 * panel (kind 1). The stand-in draws no layer, so the blocks are handed on and not run.
 */
final class MenuFocusChange implements ValueCallback {
    final AnimationState alpha;
    final int kind;

    MenuFocusChange(AnimationState alpha, int kind) {
        this.alpha = alpha;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        return Unit.INSTANCE;
    }
}

/** A row's fade-in layer, staggered by its index (see MenuFocusChange). */
final class SetFocus implements ValueCallback {
    final int index;
    final List items;
    final AnimationState alpha;
    final int kind;

    SetFocus(int index, List items, AnimationState alpha, int kind) {
        this.index = index;
        this.items = items;
        this.alpha = alpha;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        return Unit.INSTANCE;
    }
}
