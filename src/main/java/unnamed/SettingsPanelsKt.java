package unnamed;

import java.nio.charset.StandardCharsets;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Holds only static functions and no fields, so the functions share no state with each other.
 */
public abstract class SettingsPanelsKt {
    /**
     * Shows four sections: 版本 (version), 运行环境 (runtime environment), 缓存 (cache) and 数据 (data).
     * Every argument except l goes through getClass first, so a null one fails before anything is
     * composed. l and z are used only by the cache section.
     */
    public static final void DiagnosticsPage(AppUpdateState appUpdateState, Long l, boolean z, Callback3 actionHandler, Modifier modifier, Modifier modifier2, MutableState mutableState, u11 action, ValueCallback valueCallback, u11 action2, u11 action3, Composer composer, int i) {
        appUpdateState.getClass();
        actionHandler.getClass();
        modifier.getClass();
        modifier2.getClass();
        mutableState.getClass();
        action.getClass();
        valueCallback.getClass();
        action2.getClass();
        action3.getClass();
        composer.d0(-647135732);
        // Each parameter owns a three-bit position in i2, starting at bits 1–2 for appUpdateState
        // and 4–5 for l. A slot is filled from a composer check only when the caller's i leaves it
        // zero, and the higher value of the pair is taken when the check returns true.
        int i2 = (i & 6) == 0 ? i | (composer.h(appUpdateState) ? 4 : 2) : i;
        if ((i & 48) == 0) {
            i2 |= composer.f(l) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.g(z) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.f(actionHandler) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.f(modifier) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composer.f(modifier2) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i2 |= composer.f(mutableState) ? 1048576 : 524288;
        }
        if ((12582912 & i) == 0) {
            i2 |= composer.h(action) ? 8388608 : 4194304;
        }
        if ((100663296 & i) == 0) {
            i2 |= composer.h(valueCallback) ? 67108864 : 33554432;
        }
        if ((805306368 & i) == 0) {
            i2 |= composer.h(action2) ? 536870912 : 268435456;
        }
        // action3 has no room left in i2, so its pair goes into i3 and is always checked, whatever
        // i holds.
        int i3 = composer.h(action3) ? 4 : 2;
        // The second argument is true unless the masked bits of i2 equal 306783378 exactly and i3
        // holds 2, the lower value of action3's pair.
        if (composer.S(i2 & 1, (306783379 & i2) != 306783378 || (i3 & 3) != 2)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            PrismColors prismColors = (PrismColors) composer.j(AuraUi.paletteLocal);
            Config config = (Config) composer.j(HapticFeedbackKey.localConfig);
            Density density = (Density) composer.j(DensityKey.localDensity);
            long j = ((LazyTextStyleHolder) composer.j(DensityKey.localWindowInfo)).getStyleSize();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float f = displayMetrics.density;
            density.getFontScale();
            // Fall back to the display size while the window size is not known
            if (((int) (j >> 32)) <= 0 || ((int) (j & 4294967295L)) <= 0) {
                // Example: with no usable window size, a 1080×2400 display packs 1080 into the
                // high word and 2400 into the low word. Masking the height keeps its sign bits out
                // of the width half.
                j = ((long) displayMetrics.widthPixels << 32) | (displayMetrics.heightPixels & 4294967295L);
            }
            // Both halves are divided by density.c() before o02.N, so pixel sizes become dp. For
            // example, 1080 px at a density of 3.0 is 360 before o02.N.
            int widthDp = Math.round(((int) (j >> 32)) / density.getDensity());
            // Viewport in dp, width in the high and height in the low 32 bits
            long packedViewport = (Math.round(((int) (j & 4294967295L)) / density.getDensity()) & 4294967295L) | ((long) widthDp << 32);
            // config.isTv is tested before config.isTouch, so a TV that is also touch-capable gets
            // the TV label. The pointer/keyboard label appears only when both flags are false.
            String str = config.isTv ? "电视/大屏" : config.isTouch ? "触控设备" : "指针/键鼠";
            Locale locale = Locale.US;
            String format = String.format(locale, "%.2fx", Arrays.copyOf(new Object[]{Float.valueOf(density.getDensity())}, 1));
            // The system density f is shown in parentheses only when it differs from density.c()
            // by more than 0.001. For example, 2.00 against 2.75 gives "密度 2.00x（系统 2.75x）", and
            // equal values give just "密度 2.00x". Locale.US keeps a dot as the decimal separator.
            String densityText = Math.abs(density.getDensity() - f) > 0.001f ? "密度 " + format + "（系统 " + String.format(locale, "%.2fx", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1)) + "）" : "密度 ".concat(format);
            // For a touch device with a 360×800 dp viewport, the builder holds "触控设备 · 视口 360×800"
            // before appendAndBuild adds "dp · " and densityText.
            String summary = ComposerSupport.appendAndBuild(new StringBuilder().append(str).append(" · 视口 ").append((int) (packedViewport >> 32)).append("×").append((int) (packedViewport & 4294967295L)), "dp · ", densityText);
            boolean f2 = composer.f(context);
            Object versionValue = composer.P();
            EmptyMarker empty = EmptyMarker.marker;
            String emptyText = "";
            // The version name is recomputed whenever composer.f(context) is true, as well as on
            // first use. The device and WebView strings below are computed only on first use.
            if (f2 || versionValue == empty) {
                Object versionName;
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    if (versionName == null) {
                        versionName = "";
                    }
                } catch (Throwable th) {
                    // Any throwable from the package lookup is wrapped in ErrorResult. The next line turns
                    // that wrapper into an empty string, so a failed lookup shows a blank version
                    // instead of throwing.
                    versionName = new ErrorResult(th);
                }
                versionValue = (String) (versionName instanceof ErrorResult ? "" : versionName);
                composer.l0(versionValue);
            }
            String appVersion = (String) versionValue;
            Object deviceValue = composer.P();
            if (deviceValue == empty) {
                // Uses only Build fields, which stay the same for the whole process, so no key is
                // checked before reuse.
                deviceValue = Build.MANUFACTURER + " " + Build.MODEL + " · Android " + Build.VERSION.RELEASE;
                composer.l0(deviceValue);
            }
            String deviceText = (String) deviceValue;
            Object webViewValue = composer.P();
            if (webViewValue == empty) {
                Object result;
                try {
                    PackageInfo info = null;
                    // Below API 26, WebView.getCurrentWebViewPackage cannot be called. Instead the
                    // two provider packages are tried in the listed order, and the first that
                    // resolves wins. A failed lookup only moves on to the next name.
                    if (Build.VERSION.SDK_INT < 26) {
                        // Probe the known WebView provider packages
                        Iterator iterator = CollectionFactory.listOf(new String[]{"com.google.android.webview", "com.android.webview"}).iterator();
                        while (iterator.hasNext()) {
                            String providerPackage = (String) iterator.next();
                            Object packageInfo;
                            try {
                                PackageManager packageManager = context.getPackageManager();
                                packageInfo = packageManager.getPackageInfo(providerPackage, 0);
                            } catch (Throwable th) {
                                packageInfo = new ErrorResult(th);
                            }
                            // A lookup failure becomes null here, which lets the loop continue. If
                            // both names fail, info stays null.
                            info = (PackageInfo) (packageInfo instanceof ErrorResult ? null : packageInfo);
                            if (info != null) {
                                break;
                            }
                        }
                    } else {
                        // On API 26 and later the platform reports the current provider package.
                        // It can be null, which is handled below.
                        info = WebView.getCurrentWebViewPackage();
                    }
                    if (info != null) {
                        String packageName = info.packageName;
                        String versionName = info.versionName;
                        // Package name and version are joined by a space. A null versionName
                        // leaves a trailing space, as in "com.android.webview ".
                        result = packageName + " " + (versionName != null ? versionName : emptyText);
                    } else {
                        result = "未检测到 WebView";
                    }
                } catch (Throwable th) {
                    result = new ErrorResult(th);
                }
                // A missing package and a throwable anywhere in the probe both end as "未检测到
                // WebView" (WebView not detected).
                webViewValue = (String) (!(result instanceof ErrorResult) ? result : "未检测到 WebView");
                composer.l0(webViewValue);
            }
            String webViewText = (String) webViewValue;
            // Every section is a HeaderRow with a title, null for the next two arguments, and
            // content made by br2.i0 from a fixed int key and a content object. The version
            // content gets the update state, handler, callbacks and the summary string built
            // above.
            MarkdownUi.HeaderRow("版本", null, null, br2.i0(801970879, new DiagnosticsVersionContent(appVersion, appUpdateState, actionHandler, modifier, mutableState, action, valueCallback, modifier2, summary, prismColors), composer), composer, 3078, 6);
            MarkdownUi.HeaderRow("运行环境", null, null, br2.i0(2024868854, new ComposeScreenLambda(prismColors, deviceText, webViewText, 2), composer), composer, 3078, 6);
            // The cache content gets l, z and action2. action3 goes only to the data section on
            // the next line.
            MarkdownUi.HeaderRow("缓存", null, null, br2.i0(756198775, new CacheSettingsContent(modifier2, mutableState, action2, l, prismColors, z), composer), composer, 3078, 6);
            MarkdownUi.HeaderRow("数据", null, null, br2.i0(-512471304, new ComposeScreenLambda(modifier2, mutableState, action3), composer), composer, 3078, 6);
        } else {
            // When composer.S returns false, no context, locals or package data are read; only
            // composer.V is called.
            composer.V();
        }
        ScopeUpdate t = composer.t();
        if (t != null) {
            // Captures the caller's original flags i, not the computed i2, along with every
            // argument.
            t.block = new DiagnosticsPageUpdate(appUpdateState, l, z, actionHandler, modifier, modifier2, mutableState, action, valueCallback, action2, action3, i);
        }
    }

    /**
     * Shows theme, player-layout and screen-protection sections. str is the selected theme id and
     * z feeds the player-layout section. z2, z3, i and str2 feed the protection section, and
     * suspendFunction goes to every section.
     */
    public static final void AppearanceSettings(String str, boolean z, boolean z2, boolean z3, int i, String str2, Callback3 actionHandler, Callback3 focusRequester, Callback3 focusRequester2, Modifier modifier, Modifier modifier2, MutableState mutableState, Callback2 suspendFunction, Composer composer, int i2, int i3) {
        str.getClass();
        str2.getClass();
        actionHandler.getClass();
        focusRequester.getClass();
        focusRequester2.getClass();
        modifier.getClass();
        modifier2.getClass();
        mutableState.getClass();
        suspendFunction.getClass();
        composer.d0(2111923642);
        // The first ten parameters fill slots in i4 from i2. modifier2, mutableState and
        // suspendFunction continue in i5 and i6 from i3, each filled only where the caller left
        // the slot zero.
        int i4 = (i2 & 6) == 0 ? (composer.f(str) ? 4 : 2) | i2 : i2;
        if ((i2 & 48) == 0) {
            i4 |= composer.g(z) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i4 |= composer.g(z2) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i4 |= composer.g(z3) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            i4 |= composer.d(i) ? 16384 : 8192;
        }
        if ((196608 & i2) == 0) {
            i4 |= composer.f(str2) ? 131072 : 65536;
        }
        if ((1572864 & i2) == 0) {
            i4 |= composer.f(actionHandler) ? 1048576 : 524288;
        }
        if ((12582912 & i2) == 0) {
            i4 |= composer.f(focusRequester) ? 8388608 : 4194304;
        }
        if ((100663296 & i2) == 0) {
            i4 |= composer.f(focusRequester2) ? 67108864 : 33554432;
        }
        if ((i2 & 805306368) == 0) {
            i4 |= composer.f(modifier) ? 536870912 : 268435456;
        }
        int i5 = (i3 & 6) == 0 ? i3 | (composer.f(modifier2) ? 4 : 2) : i3;
        if ((i3 & 48) == 0) {
            i5 |= composer.f(mutableState) ? 32 : 16;
        }
        int i6 = (i3 & 384) == 0 ? i5 | (composer.h(suspendFunction) ? 256 : 128) : i5;
        // (i6 & 147) != 146 tests the three slots of i6 the same way the large constant tests the
        // ten slots of i4.
        if (composer.S(i4 & 1, (306783379 & i4) != 306783378 || (i6 & 147) != 146)) {
            // The ids gold, porcelain and mono are the keys ChoiceSectionContent matches against
            // str. Each option also carries a title and a short description.
            List themes = CollectionFactory.listOf(new Triple[]{new Triple("gold", "\u6781\u591c\u6696\u91d1", "\u6e29\u6696\u3001\u6c89\u6d78"),
                    new Triple("porcelain", "\u6668\u5149\u767d\u74f7", "\u660e\u4eae\u3001\u67d4\u548c"),
                    new Triple("mono", "\u9759\u8c27\u9ed1\u767d", "\u7eaf\u7cb9\u3001\u514b\u5236")});
            MarkdownUi.HeaderRow("主题", null, null, br2.i0(-1980944857, new PlaylistPageRenderer(themes, str, (SuspendFunction) suspendFunction, actionHandler, focusRequester, focusRequester2, modifier, mutableState), composer), composer, 3078, 6);
            MarkdownUi.HeaderRow("播放界面", null, null, br2.i0(1992207248, new PlayerLayoutContent(z, suspendFunction, modifier2, mutableState), composer), composer, 3078, 6);
            // Protection timeouts are keyed by the minute counts 3, 5 and 10, and frame styles by
            // gallery, immersion and screen_off. i and str2 are the current picks passed along
            // with these lists.
            List durations = CollectionFactory.listOf(new InputMethodState[]{new InputMethodState(Integer.valueOf(3), "3 分钟"), new InputMethodState(Integer.valueOf(5), "5 分钟"), new InputMethodState(Integer.valueOf(10), "10 分钟")});
            List frames = CollectionFactory.listOf(new InputMethodState[]{new InputMethodState("gallery", "氛围画框"), new InputMethodState("immersion", "沉浸歌词"), new InputMethodState("screen_off", "纯黑熄屏")});
            Object Q = composer.P();
            EmptyMarker empty = EmptyMarker.marker;
            // The requester and the boolean state (false at first) are created once and then
            // reused. Both are shared by the fade coroutine and ProtectionContent, so they have to
            // be the same instances.
            Callback3 requester = (Callback3) (Q == empty ? ComposerSupport.rememberRequester(composer) : Q);
            Object Q2 = composer.P();
            if (Q2 == empty) {
                Q2 = ComposeHelper.mutableStateOf(Boolean.FALSE);
                composer.l0(Q2);
            }
            MutableState mutableState2 = (MutableState) Q2;
            // True only when z3's slot, bits 10–11 of i4, holds exactly 2048, the higher value of
            // its pair. A caller-supplied slot with other bits does not count.
            boolean changed = (i4 & 7168) == 2048;
            Object effect = composer.P();
            if (changed || effect == empty) {
                // The coroutine is rebuilt when changed is true and also on first use, so it
                // always captures the current z3 together with the shared state and requester.
                effect = new BrightnessFadeCoroutine(z3, mutableState2, requester, null);
                composer.l0(effect);
            }
            // z3 is passed as the key alongside the coroutine.
            pt4.u((Callback2) effect, composer, Boolean.valueOf(z3));
            MarkdownUi.HeaderRow("护屏与画框", null, null, br2.i0(-48467857, new ProtectionContent(z2, suspendFunction, modifier2, mutableState, z3, requester, mutableState2, durations, i, frames, str2), composer), composer, 3078, 6);
        } else {
            composer.V();
        }
        ScopeUpdate t = composer.t();
        if (t != null) {
            t.block = new AppearanceSettingsUpdate(str, z, z2, z3, i, str2, actionHandler, focusRequester, focusRequester2, modifier, modifier2, mutableState, suspendFunction, i2, i3);
        }
    }

    /**
     * Shows a content-source choice and home-section visibility. list holds the source options,
     * with str and str2 as the current picks. set holds the keys of home sections that are not
     * shown.
     */
    public static final void ContentSourceSettings(List list, String str, String str2, Set set, Callback3 actionHandler, Modifier modifier, Modifier modifier2, MutableState mutableState, Callback2 suspendFunction, ValueCallback valueCallback, u11 action, Composer composer, int i) {
        str.getClass();
        str2.getClass();
        set.getClass();
        actionHandler.getClass();
        modifier.getClass();
        modifier2.getClass();
        mutableState.getClass();
        suspendFunction.getClass();
        valueCallback.getClass();
        action.getClass();
        composer.d0(-255159082);
        int i2 = (i & 6) == 0 ? i | (composer.h(list) ? 4 : 2) : i;
        if ((i & 48) == 0) {
            i2 |= composer.f(str) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.f(str2) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.h(set) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.f(actionHandler) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composer.f(modifier) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i2 |= composer.f(modifier2) ? 1048576 : 524288;
        }
        if ((12582912 & i) == 0) {
            i2 |= composer.f(mutableState) ? 8388608 : 4194304;
        }
        if ((100663296 & i) == 0) {
            i2 |= composer.h(suspendFunction) ? 67108864 : 33554432;
        }
        if ((805306368 & i) == 0) {
            i2 |= composer.h(valueCallback) ? 536870912 : 268435456;
        }
        int i3 = composer.h(action) ? 4 : 2;
        if (composer.S(i2 & 1, (306783379 & i2) != 306783378 || (i3 & 3) != 2)) {
            MarkdownUi.HeaderRow("内容来源", null, null, br2.i0(-1263670781, new PlaylistPageRenderer(list, (SuspendFunction) suspendFunction, actionHandler, modifier, mutableState, modifier2, str, str2), composer), composer, 3078, 6);
            // The full default list is used whatever set contains. Hidden sections stay in the
            // list and reach HomeSectionsContent together with set.
            List sections = HomeSections.defaults;
            // Count the sections whose key is not in the hidden set
            int shown = 0;
            if (sections == null || !sections.isEmpty()) {
                Iterator it = sections.iterator();
                while (it.hasNext()) {
                    // The comparison with zero trips only if the counter overflows, in which case
                    // z9.A0 is called and null is thrown. Example: eight default sections with two
                    // of their keys in set gives shown = 6.
                    if (!set.contains(((InputMethodState) it.next()).n) && ++shown < 0) {
                        CollectionFactory.throwIndexOverflow();
                        throw null;
                    }
                }
            }
            // The subtitle comes from countLabel with "已显示 ", the shown count, the total and " /
            // ". With the example above, its parts are 6 and 8.
            MarkdownUi.HeaderRow("首页栏目", ComposerSupport.countLabel("已显示 ", shown, sections.size(), " / "), null, br2.i0(150246700, new HomeSectionsContent(modifier2, mutableState, action, sections, set, valueCallback), composer), composer, 3078, 4);
        } else {
            composer.V();
        }
        ScopeUpdate t = composer.t();
        if (t != null) {
            t.block = new ContentSourceSettingsUpdate(list, str, str2, set, actionHandler, modifier, modifier2, mutableState, suspendFunction, valueCallback, action, i);
        }
    }

    /**
     * Shows four sections: audio quality, playback and search, lyrics, and automatic lyric lookup.
     * str is the quality key, entryRecord the chosen entry, and the remaining ints and flags go to
     * the sections noted below.
     */
    public static final void PlaybackSettings(String str, boolean z, EntryRecord entryRecord, int i, int i2, boolean z2, String str2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, Callback3 actionHandler, Modifier modifier, Modifier modifier2, MutableState mutableState, Callback2 suspendFunction, ValueCallback valueCallback, Composer composer, int i3, int i4) {
        str.getClass();
        entryRecord.getClass();
        str2.getClass();
        actionHandler.getClass();
        modifier.getClass();
        modifier2.getClass();
        mutableState.getClass();
        suspendFunction.getClass();
        valueCallback.getClass();
        composer.d0(164624241);
        // Unlike the other screens, the first ten slots are filled from composer checks regardless
        // of i3's bits, and the results are ORed over i3.
        int i5 = (composer.f(str) ? 4 : 2) | i3;
        if (composer.g(z)) {
            i5 |= 32;
        } else {
            i5 |= 16;
        }
        // entryRecord is checked through its ordinal as an int rather than as an object.
        if (composer.d(entryRecord.ordinal())) {
            i5 |= 256;
        } else {
            i5 |= 128;
        }
        if (composer.d(i)) {
            i5 |= 2048;
        } else {
            i5 |= 1024;
        }
        if (composer.d(i2)) {
            i5 |= 16384;
        } else {
            i5 |= 8192;
        }
        int i6 = i5;
        if (composer.g(z2)) {
            i6 |= 131072;
        } else {
            i6 |= 65536;
        }
        if (composer.f(str2)) {
            i6 |= 1048576;
        } else {
            i6 |= 524288;
        }
        if (composer.g(z3)) {
            i6 |= 8388608;
        } else {
            i6 |= 4194304;
        }
        if (composer.g(z4)) {
            i6 |= 67108864;
        } else {
            i6 |= 33554432;
        }
        if (composer.g(z5)) {
            i6 |= 536870912;
        } else {
            i6 |= 268435456;
        }
        // From z6 onward the slots go into i7 from i4, and each is checked only where the caller
        // left it zero.
        int i7 = (i4 & 6) == 0 ? i4 | (composer.g(z6) ? 4 : 2) : i4;
        if ((i4 & 48) == 0) {
            i7 |= composer.g(z7) ? 32 : 16;
        }
        if ((i4 & 384) == 0) {
            i7 |= composer.f(actionHandler) ? 256 : 128;
        }
        if ((i4 & 3072) == 0) {
            i7 |= composer.f(modifier) ? 2048 : 1024;
        }
        if ((i4 & 24576) == 0) {
            i7 |= composer.f(modifier2) ? 16384 : 8192;
        }
        if ((196608 & i4) == 0) {
            i7 |= composer.f(mutableState) ? 131072 : 65536;
        }
        if ((1572864 & i4) == 0) {
            i7 |= composer.h(suspendFunction) ? 1048576 : 524288;
        }
        if ((12582912 & i4) == 0) {
            i7 |= composer.h(valueCallback) ? 8388608 : 4194304;
        }
        if (composer.S(i6 & 1, (306783379 & i6) != 306783378 || (i7 & 4793491) != 4793490)) {
            // The keys low, standard, high and super are matched against str inside
            // SourceChooserContent. z, valueCallback and modifier2 go along with them.
            List qualities = CollectionFactory.listOf(new InputMethodState[]{new InputMethodState("low", "流畅"), new InputMethodState("standard", "标准"), new InputMethodState("high", "高品"), new InputMethodState("super", "无损优先")});
            MarkdownUi.HeaderRow("音质", null, null, br2.i0(-1515760924, new SourceChooserContent(qualities, str, (SuspendFunction) suspendFunction, actionHandler, modifier, mutableState, z, valueCallback, modifier2), composer), composer, 3078, 6);
            List entries = Arrays.asList(EntryRecord.values());
            // Every EntryRecord entry becomes a pair of the entry and its label, in $ENTRIES
            // order, so the choices follow the declaration order.
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(entries, 10));
            Iterator entryIterator = entries.iterator();
            while (entryIterator.hasNext()) {
                EntryRecord entryRecord2 = (EntryRecord) entryIterator.next();
                arrayList.add(new InputMethodState(entryRecord2, entryRecord2.label));
            }
            // i2 and i reach PlaybackSearchContent in that order, the reverse of their order in
            // the parameter list.
            MarkdownUi.HeaderRow("播放与搜索", null, null, br2.i0(344701915, new PlaybackSearchContent(arrayList, entryRecord, suspendFunction, modifier2, mutableState, i2, i), composer), composer, 3078, 6);
            // The lyrics section gets z2, str2, z3 and z4. The auto-lookup section on the next
            // line gets z5, z6 and z7.
            MarkdownUi.HeaderRow("歌词", null, null, br2.i0(1271456668, new LyricsContent(z2, suspendFunction, modifier2, mutableState, str2, z3, z4), composer), composer, 3078, 6);
            MarkdownUi.HeaderRow("自动查找歌词", null, null, br2.i0(-2096755875, new AutoLyricsContent(z5, z6, z7, modifier2, mutableState, suspendFunction), composer), composer, 3078, 6);
        } else {
            composer.V();
        }
        ScopeUpdate t = composer.t();
        if (t != null) {
            t.block = new PlaybackSettingsUpdate(str, z, entryRecord, i, i2, z2, str2, z3, z4, z5, z6, z7, actionHandler, modifier, modifier2, mutableState, suspendFunction, valueCallback, i3, i4);
        }
    }

    /**
     * Shows a titled card that opens a menu of key–label pairs. obj is matched against each pair's
     * n field to find the selected index, and the menu content receives valueCallback.
     */
    public static final void ChoiceField(String str, List list, Object obj, ValueCallback valueCallback, Modifier modifier, String str2, Action2 itemContent, Callback3 focusRequester, boolean z, Composer composer, int i, int i2) {
        composer.d0(-1137449896);
        // list's slot is filled only when i leaves it zero. obj, valueCallback and modifier are
        // ORed in unconditionally, and str's slot is never filled.
        int i3 = ((i & 48) == 0 ? i | (composer.h(list) ? 32 : 16) : i) | (composer.f(obj) ? 256 : 128) | (composer.h(valueCallback) ? 2048 : 1024) | (composer.f(modifier) ? 16384 : 8192);
        // Bits 32 and 64 of i2 mark str2 and itemContent as omitted. Their slots then get both
        // bits, 196608 and 1572864, and the values are replaced by null inside the body.
        int i4 = i2 & 32;
        String str3;
        if (i4 != 0) {
            i3 |= 196608;
            str3 = str2;
        } else if ((i & 196608) == 0) {
            str3 = str2;
            i3 |= composer.f(str2) ? 131072 : 65536;
        } else {
            str3 = str2;
        }
        int i5 = i2 & 64;
        Action2 content;
        if (i5 != 0) {
            i3 |= 1572864;
            content = itemContent;
        } else if ((i & 1572864) == 0) {
            content = itemContent;
            i3 |= composer.h(itemContent) ? 1048576 : 524288;
        } else {
            content = itemContent;
        }
        // Sets both bits of the focusRequester and z slots without running any composer check for
        // them.
        int i6 = i3 | 0x6c00000;
        Callback3 requester;
        if (composer.S(i6 & 1, (38347923 & i6) != 38347922)) {
            if (i4 != 0) {
                str3 = null;
            }
            if (i5 != 0) {
                content = null;
            }
            Object Q = composer.P();
            EmptyMarker empty = EmptyMarker.marker;
            requester = (Callback3) (Q == empty ? ComposerSupport.rememberRequester(composer) : Q);
            Object Q2 = composer.P();
            if (Q2 == empty) {
                Q2 = ComposeHelper.mutableStateOf(Boolean.FALSE);
                composer.l0(Q2);
            }
            MutableState expanded = (MutableState) Q2;
            // Index of the option whose key equals the current value, or -1
            Iterator iterator = list.iterator();
            int selectedIndex = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    selectedIndex = -1;
                    break;
                }
                // mi1.y compares each key with obj. Example: keys [a, b, c] with obj b give 1; an
                // obj matching no key gives -1, which ChoiceMenuContent receives unchanged.
                if (Objects2.areEqual(((InputMethodState) iterator.next()).n, obj)) {
                    break;
                }
                selectedIndex++;
            }
            // The remembered requester is attached to the card, not the focusRequester parameter.
            // The remembered one is also what gets captured in the update object.
            Modifier focusModifier = cb0.A(modifier, requester);
            boolean h = composer.h(list);
            Object Q3 = composer.P();
            if (h || Q3 == empty) {
                // The card's action is a ListStateLambda over list and expanded. It is rebuilt
                // when composer.h(list) is true, so it never keeps an older list.
                Q3 = new ListStateLambda(list, expanded, 0);
                composer.l0(Q3);
            }
            // (i6 >> 12) & 112 moves str2's slot from bits 16–17 down to bits 4–5 of the card's
            // own flags.
            MarkdownUi.ActionCard(str, str3, focusModifier, (u11) Q3, br2.i0(-570884777, new ChoiceMenuContent(expanded, list, selectedIndex, content, valueCallback, i6), composer), composer, 196614 | ((i6 >> 12) & 112), 4);
            // Reads expanded on every run and gets the remembered requester as both requester
            // arguments, with true as the fourth argument.
            FocusEffects.RestoreFocus((Boolean) expanded.getValue(), requester, requester, true, composer, 3504, 0);
            z = true;
        } else {
            composer.V();
            // When skipped, the caller's focusRequester is captured. str3 and content keep the
            // passed values even when their omit bits are set, because they are nulled only in the
            // other branch.
            requester = focusRequester;
        }
        ScopeUpdate t = composer.t();
        if (t != null) {
            t.block = new ChoiceFieldUpdate(str, list, obj, valueCallback, modifier, str3, content, requester, z, i, i2);
        }
    }

    /**
     * Emits one layout node and, inside it, a child built by mi1.e whose content is
     * PluginSettingsContent. That child wires toggle, scroll and focus modifiers for the entry
     * keyed by str.
     */
    public static final void StatusCard(String str, List list, ItemState itemState, Callback3 focusRequester, Map map, Map map2, ValueCallback valueCallback, ComposableLambda2 content, Composer composer, int i) {
        itemState.getClass();
        focusRequester.getClass();
        valueCallback.getClass();
        composer.d0(245415237);
        int i2 = (i & 6) == 0 ? i | (composer.f(str) ? 4 : 2) : i;
        if ((i & 48) == 0) {
            i2 |= composer.h(list) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.f(itemState) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.f(focusRequester) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.h(map) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composer.h(map2) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i2 |= composer.h(valueCallback) ? 1048576 : 524288;
        }
        if ((i & 12582912) == 0) {
            i2 |= composer.h(content) ? 8388608 : 4194304;
        }
        if (composer.S(i2 & 1, (i2 & 4793491) != 4793490)) {
            // The scroll state is made once by pt4.e0 and then reused, so scroll position survives
            // later runs.
            Object Q = composer.P();
            EmptyMarker empty = EmptyMarker.marker;
            if (Q == empty) {
                Q = pt4.e0(composer);
                composer.l0(Q);
            }
            CoroutineScope scrollState = (CoroutineScope) Q;
            FocusManagerImpl focusManager = (FocusManagerImpl) composer.j(l30.i);
            Modifier fillWidth = SizeModifiers.b(1.0f);
            MeasurePolicy measurePolicy = uz.a(pt4.b, q7.A, composer, 0);
            long j = composer.T;
            // The 64-bit composer.T is folded into an int the way Long.hashCode does, by XORing
            // its high half into its low half.
            int i3 = (int) (j ^ (j >>> 32));
            PersistentMap localMap = composer.l();
            Modifier materialized = ComposedModifiers.materialize(composer, fillWidth);
            j20.c.getClass();
            composer.f0();
            if (composer.S) {
                composer.k(LayoutNodes.g0);
            } else {
                composer.o0();
            }
            // The measure policy, local map, folded key and materialized modifier are applied in
            // this order, with ComposerNodeUtils.i called between the key and the modifier.
            ComposerNodeUtils.j(UiNode.SET, composer, measurePolicy);
            ComposerNodeUtils.j(UiNode.SET, composer, localMap);
            ComposerNodeUtils.j(UiNode.SET, composer, Integer.valueOf(i3));
            ComposerNodeUtils.i(composer);
            ComposerNodeUtils.j(UiNode.SET, composer, materialized);
            boolean h = composer.h(map);
            int i4 = i2 & 14;
            // The toggle lambda reads map and str, so it is rebuilt when composer.h(map) is true
            // or str's slot holds exactly 4.
            boolean z = h | i4 == 4;
            Object Q2 = composer.P();
            if (z || Q2 == empty) {
                Q2 = new MapKeyLambda(map, str, 1);
                composer.l0(Q2);
            }
            ValueCallback toggleCallback = (ValueCallback) Q2;
            Modifier companion = Modifier.INSTANCE;
            Modifier toggleModifier = kt.B(companion, toggleCallback);
            // The scroll lambda is rebuilt when itemState's slot holds 256 or
            // composer.h(scrollState) is true.
            boolean z1 = (i2 & 896) == 256 | composer.h(scrollState);
            Object Q3 = composer.P();
            if (z1 || Q3 == empty) {
                Q3 = new ScrollStateLambda(itemState, scrollState, 1);
                composer.l0(Q3);
            }
            Modifier scrollModifier = pt4.s0(companion, (ValueCallback) Q3);
            boolean z2 = (i2 & 7168) == 2048 | (i4 == 4 | composer.h(map));
            Object Q4 = composer.P();
            if (z2 || Q4 == empty) {
                Q4 = new FocusMapLambda(map, str, focusRequester, 0);
                composer.l0(Q4);
            }
            // The focus lambda's modifier comes first and the scroll modifier is chained after it
            // by h. toggleModifier, scrollModifier and this combination are all passed to the
            // content separately.
            Modifier combinedModifier = kt.B(companion, (ValueCallback) Q4).h(scrollModifier);
            mi1.e(mi1.k0(SizeModifiers.d(new WeightModifier(1.0f, true), 1.0f), 0.0f, 5.0f, 0.0f, 0.0f, 13), null, br2.i0(1495313913, new PluginSettingsContent(list, str, valueCallback, scrollState, map2, focusManager, map, focusRequester, itemState, content, toggleModifier, scrollModifier, combinedModifier), composer), composer, 3072, 6);
            composer.p(true);
        } else {
            composer.V();
        }
        ScopeUpdate t = composer.t();
        if (t != null) {
            t.block = new StatusCardUpdate(str, list, itemState, focusRequester, map, map2, valueCallback, content, i);
        }
    }

    /**
     * Shows the add-plugin and installed-plugin sections. sourceGroupData supplies the subscribed
     * source URLs and the installed plugins. pluginManager.uiState supplies the selected id and
     * dialog flag, and account status comes from AccountLockStore for pluginHost and the context.
     */
    public static final void PluginList(SubscriptionController pluginManager, PluginManager pluginHost, SourceGroupData sourceGroupData, MutableState mutableState, MutableState mutableState2, CoroutineScope settingsStore, Callback3 focusRequester, Callback3 actionHandler, Callback3 focusRequester2, Modifier modifier, Modifier modifier2, MutableState mutableState3, ValueCallback valueCallback, ValueCallback valueCallback2, ValueCallback valueCallback3, String str, ComposableLambda2 content, Composer composer, int i, int i2) {
        pluginManager.getClass();
        sourceGroupData.getClass();
        List sourceUrls = sourceGroupData.subscriptions;
        List plugins = sourceGroupData.plugins;
        mutableState.getClass();
        mutableState2.getClass();
        focusRequester.getClass();
        modifier.getClass();
        modifier2.getClass();
        mutableState3.getClass();
        valueCallback.getClass();
        valueCallback2.getClass();
        valueCallback3.getClass();
        composer.d0(858688635);
        int i3 = (i & 6) == 0 ? i | (composer.h(pluginManager) ? 4 : 2) : i;
        if ((i & 48) == 0) {
            i3 |= composer.h(pluginHost) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composer.h(sourceGroupData) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= composer.f(mutableState) ? 2048 : 1024;
        }
        if ((24576 & i) == 0) {
            i3 |= composer.f(mutableState2) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            i3 |= composer.h(settingsStore) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            i3 |= composer.f(focusRequester) ? 1048576 : 524288;
        }
        if ((i & 12582912) == 0) {
            i3 |= composer.f(actionHandler) ? 8388608 : 4194304;
        }
        if ((i & 100663296) == 0) {
            i3 |= composer.f(focusRequester2) ? 67108864 : 33554432;
        }
        if ((i & 805306368) == 0) {
            i3 |= composer.f(modifier) ? 536870912 : 268435456;
        }
        int i4 = (i2 & 6) == 0 ? i2 | (composer.f(modifier2) ? 4 : 2) : i2;
        if ((i2 & 48) == 0) {
            i4 |= composer.f(mutableState3) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i4 |= composer.h(valueCallback) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i4 |= composer.h(valueCallback2) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            i4 |= composer.h(valueCallback3) ? 16384 : 8192;
        }
        if ((196608 & i2) == 0) {
            i4 |= composer.f(str) ? 131072 : 65536;
        }
        int i5 = (1572864 & i2) == 0 ? i4 | (composer.h(content) ? 1048576 : 524288) : i4;
        if (composer.S(i3 & 1, (306783379 & i3) != 306783378 || (i5 & 599187) != 599186)) {
            // uiState is read on every run, so selectedId and showDialog follow the manager's
            // latest state.
            MutableState uiState = FlowStates.collectAsState(pluginManager.uiState, composer);
            String selectedId = ((ConfigState) uiState.getValue()).selectedId;
            Object Q = composer.P();
            EmptyMarker empty = EmptyMarker.marker;
            if (Q == empty) {
                Q = pt4.e0(composer);
                composer.l0(Q);
            }
            CoroutineScope scrollState = (CoroutineScope) Q;
            PrismColors prismColors = (PrismColors) composer.j(AuraUi.paletteLocal);
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            MutableState accountState = FlowStates.collectAsState(AccountLockStore.of(pluginHost, context).getAccounts(), composer);
            // Count enabled plugins with account info whose login has expired
            int expiredCount;
            if (plugins != null && plugins.isEmpty()) {
                expiredCount = 0;
            } else {
                Iterator it = plugins.iterator();
                expiredCount = 0;
                while (it.hasNext()) {
                    PluginInfo pluginInfo = (PluginInfo) it.next();
                    // Only enabled plugins whose descriptor JSON has a true accountInfo flag are
                    // checked. A plugin with no entry in the account map has a null status and is
                    // not counted. Example: statuses EXPIRED, another status and EXPIRED give 2.
                    if (pluginInfo.enabled && pluginInfo.toDescriptor().metadata.optBoolean("accountInfo")) {
                        PluginAccountInfo pluginAccountInfo = (PluginAccountInfo) ((Map) accountState.getValue()).get(pluginInfo.id);
                        if ((pluginAccountInfo != null ? pluginAccountInfo.status : null) == AuthState.EXPIRED && ++expiredCount < 0) {
                            CollectionFactory.throwIndexOverflow();
                            throw null;
                        }
                    }
                }
            }
            boolean h = composer.h(pluginManager);
            Object Q2 = composer.P();
            if (h || Q2 == empty) {
                Q2 = new PluginManagerLambda(pluginManager, 1);
                composer.l0(Q2);
            }
            ValueCallback refreshEffect = (ValueCallback) Q2;
            // The refresh lambda goes to pt4.n with xl4.a as its key. The lambda itself is rebuilt
            // when composer.h(pluginManager) is true.
            pt4.n(Unit.INSTANCE, refreshEffect, composer);
            Object Q3 = composer.P();
            if (Q3 == empty) {
                // pendingState starts as null and both text states start as "". All of them live
                // across runs; inputState2 goes to both sections, while inputState and
                // pendingState go only to the installed section.
                Q3 = ComposeHelper.mutableStateOf(null);
                composer.l0(Q3);
            }
            MutableState pendingState = (MutableState) Q3;
            Object Q4 = composer.P();
            String emptyText = "";
            if (Q4 == empty) {
                Q4 = ComposeHelper.mutableStateOf("");
                composer.l0(Q4);
            }
            MutableState inputState = (MutableState) Q4;
            Object Q5 = composer.P();
            if (Q5 == empty) {
                Q5 = ComposeHelper.mutableStateOf("");
                composer.l0(Q5);
            }
            MutableState inputState2 = (MutableState) Q5;
            Object Q6 = composer.P();
            Callback3 requester = (Callback3) (Q6 == empty ? ComposerSupport.rememberRequester(composer) : Q6);
            Object Q7 = composer.P();
            Callback3 requester2 = (Callback3) (Q7 == empty ? ComposerSupport.rememberRequester(composer) : Q7);
            // Group plugins by the source they were installed from
            ArrayList groups = new ArrayList(CollectionUtils.collectionSizeOrDefault(sourceUrls, 10));
            for (String sourceUrl : (List<String>) sourceUrls) {
                ArrayList matches = new ArrayList();
                for (Object item : plugins) {
                    PluginInfo pluginInfo = (PluginInfo) item;
                    // A plugin joins a group when its origin equals the source URL, or when c84.U
                    // holds for its origin and its url equals the source URL. A source URL listed
                    // twice yields two groups holding the same plugins.
                    if (Objects2.areEqual(pluginInfo.origin, sourceUrl) || StringUtils.isBlank(pluginInfo.origin) && Objects2.areEqual(pluginInfo.url, sourceUrl)) {
                        matches.add(item);
                    }
                }
                groups.add(new Pair(sourceUrl, matches));
            }
            ArrayList ungrouped = new ArrayList();
            Iterator it2 = plugins.iterator();
            while (it2.hasNext()) {
                Object item = it2.next();
                PluginInfo pluginInfo = (PluginInfo) item;
                // Keeps plugins where c84.U holds for origin and the url matches no source URL. A
                // plugin whose origin fails c84.U and matches no source lands in neither groups
                // nor ungrouped.
                if (StringUtils.isBlank(pluginInfo.origin) && !sourceUrls.contains(pluginInfo.url)) {
                    ungrouped.add(item);
                }
            }
            boolean showDialog = ((ConfigState) uiState.getValue()).showDialog;
            Callback3 target = actionHandler;
            // Passes showDialog with actionHandler.focusTarget as both requesters, and false where
            // ChoiceField passes true.
            FocusEffects.RestoreFocus(showDialog, target, target, false, composer, 0, 8);
            SourceSearchStatusPanelKt.addSourcePane(showDialog, pluginManager, prismColors, inputState2, uiState, mutableState, settingsStore, pluginHost, valueCallback, inputState, composer);
            // The add section gets requester2, inputState2 and the focusRequester parameter. The
            // installed section below gets requester, focusRequester2 and both text states.
            MarkdownUi.HeaderRow("添加", null, null, br2.i0(-644606482, new PluginSettingsContent(prismColors, pluginManager, actionHandler, modifier, mutableState3, mutableState, settingsStore, pluginHost, valueCallback, valueCallback2, requester2, focusRequester, inputState2), composer), composer, 3078, 6);
            int enabledCount = 0;
            if (!plugins.isEmpty()) {
                Iterator it3 = plugins.iterator();
                while (it3.hasNext()) {
                    // Same overflow guard as the expired count: z9.A0 runs and null is thrown only
                    // if the count wraps negative.
                    if (((PluginInfo) it3.next()).enabled && ++enabledCount < 0) {
                        CollectionFactory.throwIndexOverflow();
                        throw null;
                    }
                }
            }
            // Example: three of five plugins enabled and one expired gives the parts "已启用 ", 3, "
            // / ", 5 and the wrapCount of 1. With no expired logins the last part is the empty
            // string.
            MarkdownUi.HeaderRow("已安装", StringConcat.joinCounts("已启用 ", enabledCount, " / ", plugins.size(), expiredCount > 0 ? StringConcat.wrapCount(" · ", expiredCount, " 个登录已失效") : emptyText), null, br2.i0(-456387355, new SubscriptionSourceGroupsScreen(sourceGroupData, prismColors, pluginManager, modifier2, mutableState3, groups, ungrouped, uiState, str, scrollState, focusRequester2, selectedId, requester, inputState, mutableState, settingsStore, pluginHost, valueCallback, inputState2, pendingState, context, valueCallback2, actionHandler, valueCallback3, mutableState2, content), composer), composer, 3078, 4);
        } else {
            composer.V();
        }
        ScopeUpdate t = composer.t();
        if (t != null) {
            t.block = new PluginListUpdate(pluginManager, pluginHost, sourceGroupData, mutableState, mutableState2, settingsStore, focusRequester, actionHandler, focusRequester2, modifier, modifier2, mutableState3, valueCallback, valueCallback2, valueCallback3, str, content, i, i2);
        }
    }

    /**
     * Unboxes the state's value, so a null value or a non-Boolean value throws instead of
     * returning false.
     */
    public static final boolean readBooleanState(MutableState mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    /**
     * Stores a boxed Boolean, matching what readBooleanState unboxes.
     */
    public static final void setBooleanState(MutableState mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }


    /**
     * Encodes str into a body whose media type names a charset. With no media type the default
     * gx.a is used and the media type stays null.
     */
    public static h11 createTextBody(String str, la2 mediaType) {
        Charset charset = StandardCharsets.UTF_8;
        if (mediaType != null) {
            Pattern pattern = la2.c;
            // A media type that names a charset keeps it for encoding. One that does not is
            // reparsed with "; charset=utf-8" appended, while the bytes are still encoded with
            // gx.a.
            Charset a = mediaType.a(null);
            if (a == null) {
                try {
                    mediaType = f72.v(mediaType + "; charset=utf-8");
                } catch (IllegalArgumentException unused) {
                    // If the media type with the appended charset fails to parse, the body is
                    // built with no media type at all.
                    mediaType = null;
                }
            } else {
                charset = a;
            }
        }
        byte[] bytes = str.getBytes(charset);
        bytes.getClass();
        int length = bytes.length;
        // Checks offset 0 and count length against the array length before the body is built over
        // all of bytes.
        nm4.c(bytes.length, 0L, length);
        return new h11(mediaType, length, bytes, 13);
    }

    /**
     * Walks from view up through its ancestors via vn3.c and returns the first yr3 stored under
     * tag 2131099761. It returns null once the parent is not a View. A null view throws at
     * getClass before the loop starts.
     */
    public static final yr3 findRecomposer(View view) {
        view.getClass();
        while (view != null) {
            Object tag = view.getTag(2131099761);
            yr3 context = tag instanceof yr3 ? (yr3) tag : null;
            if (context != null) {
                return context;
            }
            ViewParent parent = vn3.c(view);
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    public static ColorStateList loadColorStateList(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme) {
        // Returns null when the parser has no android:tint attribute, without reading the typed
        // array.
        if (!hasAndroidAttribute(xmlPullParser, "tint")) {
            return null;
        }
        TypedValue typedValue = new TypedValue();
        typedArray.getValue(1, typedValue);
        int type = typedValue.type;
        // Type 2 is TypedValue.TYPE_ATTRIBUTE, an unresolved theme reference, and is rejected with
        // an exception rather than returned as null.
        if (type == 2) {
            throw new UnsupportedOperationException("Failed to resolve attribute at index 1: " + typedValue);
        }
        // Types 28 to 31 are TypedValue's color-integer range, so a single color becomes a
        // ColorStateList with no states.
        if (type >= 28 && type <= 31) {
            return ColorStateList.valueOf(typedValue.data);
        }
        Resources resources = typedArray.getResources();
        int resourceId = typedArray.getResourceId(1, 0);
        ThreadLocal threadLocal = rz.a;
        try (XmlResourceParser parser = resources.getXml(resourceId)) {
            // Otherwise index 1 is read as a resource id and parsed as XML by rz.a. Any exception
            // is logged and gives null.
            return rz.a(resources, parser, theme);
        } catch (Exception e) {
            Log.e("CSLCompat", "Failed to inflate ColorStateList.", e);
            return null;
        }
    }

    /**
     * Reads the attribute named str at index i as a complex color. A plain color integer becomes
     * an h11 with no shader and no color list.
     */
    public static h11 loadComplexColor(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String str, int i) {
        if (hasAndroidAttribute(xmlPullParser, str)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(i, typedValue);
            int type = typedValue.type;
            if (type >= 28 && type <= 31) {
                int data = typedValue.data;
                return new h11((Shader) null, (ColorStateList) null, data);
            }
            Resources resources = typedArray.getResources();
            int resourceId = typedArray.getResourceId(i, 0);
            h11 complexColor;
            try {
                complexColor = h11.f(resources, resourceId, theme);
            } catch (Exception e) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                complexColor = null;
            }
            if (complexColor != null) {
                return complexColor;
            }
        }
        // An absent attribute, a failed inflation and a null result all fall through to the same
        // h11 with null shader, null color list and 0.
        return new h11((Shader) null, (ColorStateList) null, 0);
    }

    /**
     * Returns null when the attribute is absent from the parser, even if the typed array holds a
     * value at i.
     */
    public static String getStringAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int i) {
        if (!hasAndroidAttribute(xmlPullParser, str)) {
            return null;
        }
        return typedArray.getString(i);
    }

    public static boolean hasAndroidAttribute(XmlPullParser xmlPullParser, String str) {
        // Checks only the android namespace, so an attribute with the same name in another
        // namespace does not count.
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null;
    }

    /**
     * Without a theme the attributes are read from resources alone. With one they are styled with
     * 0 as both the default attribute and the default style.
     */
    public static TypedArray obtainThemedAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] iArr) {
        if (theme == null) {
            return resources.obtainAttributes(attributeSet, iArr);
        }
        return theme.obtainStyledAttributes(attributeSet, iArr, 0, 0);
    }

    /**
     * Reads the id, seq, from and to columns row by row from the cursor's current position and
     * never closes the cursor, so the caller still owns it. A missing column gives index -1, and
     * then the get calls use -1.
     */
    public static final List readForeignKeyRows(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("id");
        int columnIndex2 = cursor.getColumnIndex("seq");
        int columnIndex3 = cursor.getColumnIndex("from");
        int columnIndex4 = cursor.getColumnIndex("to");
        ItemList rows = z9.J();
        while (cursor.moveToNext()) {
            int i = cursor.getInt(columnIndex);
            int i2 = cursor.getInt(columnIndex2);
            String string = cursor.getString(columnIndex3);
            // A null from or to value throws here, so a single such row stops the whole read.
            string.getClass();
            String string2 = cursor.getString(columnIndex4);
            string2.getClass();
            rows.add(new wb4(string, i, i2, string2));
        }
        return xy.k1(z9.D(rows));
    }

    public static final xb4 readIndexInfo(k11 databaseConnection, String str, boolean z) throws IOException {
        Cursor q = databaseConnection.q(new zv(ComposerSupport.concat("PRAGMA index_xinfo(`", str, "`)"), 5));
        try {
            int columnIndex = q.getColumnIndex("seqno");
            int columnIndex2 = q.getColumnIndex("cid");
            int columnIndex3 = q.getColumnIndex("name");
            int columnIndex4 = q.getColumnIndex("desc");
            // Returns null and closes the cursor when any of the four expected columns is missing.
            if (columnIndex != -1 && columnIndex2 != -1 && columnIndex3 != -1 && columnIndex4 != -1) {
                TreeMap treeMap = new TreeMap();
                TreeMap treeMap2 = new TreeMap();
                while (q.moveToNext()) {
                    // Rows with cid below zero are skipped; in SQLite these are the rowid and
                    // expression entries rather than named columns.
                    if (q.getInt(columnIndex2) >= 0) {
                        int i = q.getInt(columnIndex);
                        String string = q.getString(columnIndex3);
                        // Any desc value above zero maps to "DESC" and anything else to "ASC".
                        // Both maps are keyed by seqno, so the column list and the order list line
                        // up.
                        String str2 = q.getInt(columnIndex4) > 0 ? "DESC" : "ASC";
                        string.getClass();
                        treeMap.put(Integer.valueOf(i), string);
                        treeMap2.put(Integer.valueOf(i), str2);
                    }
                }
                Collection values = treeMap.values();
                values.getClass();
                // TreeMap values come out in ascending seqno order, whatever order the cursor
                // returned the rows in.
                List columns = CollectionUtils.toList((Iterable) values);
                Collection values2 = treeMap2.values();
                values2.getClass();
                xb4 indexInfo = new xb4(str, z, columns, CollectionUtils.toList((Iterable) values2));
                q.close();
                return indexInfo;
            }
            q.close();
            return null;
        } catch (Throwable th) {
            // A throwable from reading is rethrown, and on its way out the cursor is passed to
            // rj3.o together with the original throwable.
            try {
                throw th;
            } catch (Throwable th2) {
                Closeables.closeFinally(q, th);
                throw th2;
            }
        }
    }
}
