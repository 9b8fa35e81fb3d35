/*
 * Bundles many small one-argument functions in one class, picking the body by selector and casting
 * the argument to whatever that case expects. Cases that only act on their argument return the
 * unit value, while others return a derived value: a word, text, a filtered activity list, a
 * boolean, a comparable or an address sequence. Several cases touch the argument only through
 * getClass, which throws on null. The network cases work together: case 26 filters addresses by
 * building selector 29, which lands in the default branch.
 */
package unnamed;

import kotlin.Result.Failure;

import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.net.Inet4Address;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class DispatchFunction implements ComposableFunction {
    public final int selector;

    public DispatchFunction(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(final Object o) {
        // Cases that break instead of returning give back this unit value.
        Object result = Unit.INSTANCE;
        String lowered = null;
        String s = "";
        switch (this.selector) {
            // Every toggle case switches its handle to inactive, whichever selector reached it.
            case 0: { ((FocusNeighbors)o).setCanFocus(false); break; }
            // Sets a fixed label on the callback after the null check.
            case 1: { final ActionCallback2 actionCallback2 = (ActionCallback2)o; actionCallback2.getClass(); ActionHelper.setLabel(actionCallback2, "\u5df2\u6536\u85cf"); break; }
            case 2: { ((FocusNeighbors)o).setCanFocus(false); break; }
            case 3: { ((FocusNeighbors)o).setCanFocus(false); break; }
            case 4: { ((Long)o).getClass(); break; }
            case 5: { ((FocusNeighbors)o).setCanFocus(false); break; }
            case 6: { ((ActionCallback2)o).getClass(); break; }
            case 7: { ((FocusNeighbors)o).setCanFocus(false); break; }
            case 8: { final ActionCallback2 actionCallback3 = (ActionCallback2)o; actionCallback3.getClass(); ActionHelper.setLabel(actionCallback3, "\u66f4\u591a"); break; }
            case 9: { ((ActionCallback2)o).getClass(); break; }
            case 10: {
                final StyleTarget progressHandle = (StyleTarget)o;
                progressHandle.getClass();
                // Sets the progress to the constant fraction 0.42.
                progressHandle.setAlpha(0.42f);
                break;
            }
            // Returns the word text of the lyric entry.
            case 11: { final LyricWord lyricWord = (LyricWord)o; lyricWord.getClass(); return lyricWord.text; }
            case 12: { ((FocusNeighbors)o).setCanFocus(false); break; }
            case 13: { ((FocusNeighbors)o).setCanFocus(false); break; }
            case 14: { ((ActionCallback2)o).getClass(); break; }
            case 15: { ((ActionCallback2)o).getClass(); break; }
            case 16: { ((FocusNeighbors)o).setCanFocus(false); break; }
            case 17: { ((FocusNeighbors)o).setCanFocus(false); break; }
            case 18: {
                final DrawScope scope = (DrawScope)o;
                scope.getClass();
                // Every coordinate below scales with c, the smaller side of the canvas, so the
                // shape keeps its proportions.
                final float c = DimenUtils.minDimension(scope.getSize());
                final DrawPath path = PathFactory.create();
                final float apexX = 0.5f * c;
                final float apexY = 0.24f * c;
                path.moveTo(apexX, apexY);
                final float baseY = 0.7f * c;
                path.lineTo(0.26f * c, baseY);
                path.lineTo(0.66f * c, baseY);
                // The move leaves a gap on the base: with c = 100 the apex is (50, 24), the base
                // runs from x 26 to 66 at y 70, and the last stroke restarts at x 73 before
                // returning to the apex.
                path.moveTo(0.73f * c, baseY);
                path.lineTo(apexX, apexY);
                final Color2 startColor = new Color2(ColorPacking.longToColorBits(4294242536L));
                final Color2 endColor = new Color2(ColorPacking.longToColorBits(4293445517L));
                ComposerSupport.drawPath(scope, path, new GradientBrush(CollectionFactory.listOf(new Color2[] { startColor, endColor }), null, 0L, 9187343241974906880L), 0.0f, new ShadowSpec(c * 0.085f, 0.0f, 1, 1, 18), 52);
                // Each point is two float bit patterns packed into one long, x in the upper 32
                // bits and y in the lower; with c = 100 the line runs from (61, 56) to (85, 74)
                // with width 5.
                ComposerSupport.drawLine(scope, Color2.copyWithAlpha(0.72f, ColorPacking.longToColorBits(4293445517L)), (long)Float.floatToRawIntBits(0.61f * c) << 32 | (Float.floatToRawIntBits(0.56f * c) & 0xFFFFFFFFL), (long)Float.floatToRawIntBits(0.85f * c) << 32 | (Float.floatToRawIntBits(0.74f * c) & 0xFFFFFFFFL), c * 0.05f, null, 480);
                return result;
            }
            case 19: { ((ActionCallback2)o).getClass(); ActionHelper.applyRole((ActionCallback2)o); break; }
            case 20: { ((ActionCallback2)o).getClass(); break; }
            // Returns the same Long after unboxing it, which throws on null.
            case 21: { final Long value = (Long)o; value.longValue(); return value; }
            case 22: {
                final Context context = (Context)o;
                // Lists the activities that accept plain-text PROCESS_TEXT intents.
                final List queryIntentActivities = context.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                final ArrayList list = new ArrayList(queryIntentActivities.size());
                for (int i = 0, size = queryIntentActivities.size(); i < size; ++i) {
                    final Object value = queryIntentActivities.get(i);
                    final ResolveInfo resolveInfo = (ResolveInfo)value;
                    // Entries from this app's own package are always kept; other packages' entries
                    // are kept only when exported and, if they declare a permission, when that
                    // permission is granted (0 is the granted result).
                    if (!context.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                        final ActivityInfo activityInfo = resolveInfo.activityInfo;
                        if (!activityInfo.exported) {
                            continue;
                        }
                        final String permission = activityInfo.permission;
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue;
                        }
                    }
                    list.add(value);
                }
                return list;
            }
            case 23: { final ActionCallback2 actionCallback4 = (ActionCallback2)o; actionCallback4.getClass(); ActionHelper.setLabel(actionCallback4, "\u5173\u95ed\u64ad\u653e\u5217\u8868"); break; }
            case 24: {
                final InputMethodState inputMethodState = (InputMethodState) o;
                inputMethodState.getClass();
                return (String)inputMethodState.text;
            }
            case 25: {
                final NetworkInterface networkInterface = (NetworkInterface)o;
                final String name = networkInterface.getName();
                if (name != null) {
                    final Locale root2 = Locale.ROOT;
                    // A null name leaves s at its initial value, since lowered stays null.
                    lowered = name.toLowerCase(root2);
                }
                Object outcome;
                try {
                    if (lowered != null) {
                        s = lowered;
                    }
                    // Any throwable from these queries becomes a Failure, which the check below
                    // treats as false, making the interface unusable.
                    outcome = networkInterface.isUp() && !networkInterface.isLoopback() && !networkInterface.isPointToPoint();
                } catch (Throwable e) {
                    outcome = new Failure(e);
                }
                final Boolean fallback = Boolean.FALSE;
                boolean usable = true;
                // An interface that is up, not loopback and not point-to-point is usable unless
                // its lowered name starts with one of the excluded prefixes.
                if ((Boolean)(outcome instanceof Failure ? fallback : outcome)) {
                    final List excluded = InterfacePrefixes.excluded;
                    if (excluded == null || !excluded.isEmpty()) {
                        final Iterator iterator = excluded.iterator();
                        while (iterator.hasNext()) {
                            if (StringChecks.startsWith(s, (String)iterator.next(), false)) {
                                usable = false;
                                break;
                            }
                        }
                    }
                } else {
                    usable = false;
                }
                return usable;
            }
            case 26: {
                final NetworkInterface networkInterface2 = (NetworkInterface)o;
                final String name2 = networkInterface2.getName();
                if (name2 != null) {
                    final Locale root3 = Locale.ROOT;
                    lowered = name2.toLowerCase(root3);
                }
                if (lowered != null) {
                    s = lowered;
                }
                // 0 for wireless names, 1 for wired or USB names, 2 for anything else
                int kind = 2;
                // Wireless prefixes are tested first; for example wlan0 gives 0, eth0 gives 1 and
                // rmnet0 gives 2.
                if (!StringChecks.startsWith(s, "wlan", false) && !StringChecks.startsWith(s, "ap", false) && !StringChecks.startsWith(s, "swlan", false) && !StringChecks.startsWith(s, "softap", false) && !StringChecks.startsWith(s, "wifi", false) && !StringChecks.startsWith(s, "wl", false) && !StringChecks.startsWith(s, "mlan", false)) {
                    if (StringChecks.startsWith(s, "eth", false) || StringChecks.startsWith(s, "en", false) || StringChecks.startsWith(s, "usb", false) || StringChecks.startsWith(s, "rndis", false)) {
                        kind = 1;
                    }
                }
                else {
                    kind = 0;
                }
                final ArrayList list2 = Collections.list(networkInterface2.getInetAddresses());
                list2.getClass();
                // The interface's addresses are collected into a list, wrapped, then filtered to
                // IPv4 and to the site-local, non-loopback test of selector 29; each survivor is
                // mapped with an IndexMapper that carries kind.
                return RegexUtils.transform(new FilterIterable(new FilterIterable(new MultiIterable(1, list2), true, Filters.IPV4_FILTER), true, new DispatchFunction(29)), new IndexMapper(kind, 5));
            }
            // Cases 27 and 28 return the first or second member of a triple as a Comparable.
            case 27: { final ValueTriple triple = (ValueTriple)o; triple.getClass(); return (Comparable)triple.first; }
            case 28: { final ValueTriple triple = (ValueTriple)o; triple.getClass(); return (Comparable)triple.second; }
            default: {
                final Inet4Address addr = (Inet4Address)o;
                addr.getClass();
                boolean b5;
                if (addr.isSiteLocalAddress() && !addr.isLoopbackAddress()) {
                    b5 = true;
                }
                else {
                    b5 = false;
                }
                return b5;
            }
        }
        return result;
    }
}
