/*
 * Adapts a four-argument callback to MainActivity's audioSession.requestInput, with variant
 * picking the form. In variant 0 the caller's list, map, action and callback are passed through
 * unchanged, under the audio-source configuration prompt. Any other variant builds a single
 * keyword field from the current keyword and its placeholder, uses the search prompt, and wraps
 * the result callback in WrappedInvoker(5, ...). Both variants return Unit.
 */
package unnamed;

import kotlin.Unit;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import tv.prism.MainActivity;

public final class DialogAction implements ItemContent {
    public final int variant;
    public final MainActivity activity;

    public DialogAction(MainActivity mainActivity, int i) {
        this.variant = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.variant) {
            case 0:
                List currentSubs = (List) p1;
                Map current = (Map) p2;
                Action action = (Action) p3;
                ValueCallback resultCallback = (ValueCallback) p4;
                this.activity.audioSession.requestInput(currentSubs, current, "填写音源配置", "留空的配置项不修改。填写后回到电视确认并保存。", action, resultCallback);
                return Unit.INSTANCE;
            default:
                String currentKeyword = (String) p1;
                String placeholder = (String) p2;
                Action action2 = (Action) p3;
                ValueCallback resultCallback2 = (ValueCallback) p4;
                // The field list and placeholder map both use the key "keyword", so the
                // placeholder attaches to that one field.
                this.activity.audioSession.requestInput(CollectionFactory.singletonListOf(new InputMethodState("keyword", currentKeyword)), Collections.singletonMap("keyword", placeholder), "填写查找关键词", "提交后，电视会直接筛选当前列表。", action2, new WrappedInvoker(5, resultCallback2));
                return Unit.INSTANCE;
        }
    }
}
