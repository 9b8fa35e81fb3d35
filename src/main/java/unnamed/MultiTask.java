/*
 * Runs one of thirteen small coroutine bodies, chosen by label, each working on up to three
 * captured values held in arg1 to arg3. A caller builds an instance with the values and a label.
 * invoke then asks create for a fresh copy bound to the coroutine scope and continuation, and runs
 * that copy's invokeSuspend once with Unit, so the template instance is never run itself. The
 * bodies include a conditional, size-capped HTTP fetch cached in preferences under a URL hash, an
 * input-method query, a cancellable list filter, and several updates of observable state holders.
 * Any throwable leaves invokeSuspend unwrapped.
 */
package unnamed;

import kotlinx.coroutines.JobKt;

import kotlinx.coroutines.CoroutineStart;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Result.Failure;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import android.content.Context;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import tv.prism.MainActivity;

public final class MultiTask extends SuspendLambda implements Function2 {
    public final Object arg2;

    public final Object arg3;

    /**
     * Not final because create stores the coroutine scope here after building with the
     * four-argument constructor, which labels 0, 2 and 4 use.
     */
    public Object arg1;

    /**
     * Selects the body in invoke, create and invokeSuspend. Values 0 to 11 have their own case,
     * and any other value falls to the default body, which create rebuilds with label 12.
     */
    public final int label;

    /**
     * Fills all three slots in the order given. Used by the labels whose bodies do not need the
     * scope.
     */
    public MultiTask(Object obj, Object obj2, Object obj3, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        // Every label does the same thing: it builds a fresh copy and runs it with Unit. Labels 0,
        // 2, 3 and 4 pass on what invokeSuspend returns: the JSON object, the input-method state,
        // the filtered list, or the result of the second BuildersKt.D call. All other labels yield
        // Unit whatever the body returned.
        return switch (i) {
            case 0 -> ((MultiTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(unit);
            case 1 -> {
                ((MultiTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(unit);
                yield unit;
            }
            case 2 -> ((MultiTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(unit);
            case 3 -> ((MultiTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(unit);
            case 4 -> ((MultiTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(unit);
            case 5 -> {
                ((MultiTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(unit);
                yield unit;
            }
            case 6 -> {
                ((MultiTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(unit);
                yield unit;
            }
            case 7 -> {
                ((MultiTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(unit);
                yield unit;
            }
            case 8 -> {
                ((MultiTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(unit);
                yield unit;
            }
            case 9 -> {
                ((MultiTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(unit);
                yield unit;
            }
            case 10 -> {
                ((MultiTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(unit);
                yield unit;
            }
            case 11 -> {
                ((MultiTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(unit);
                yield unit;
            }
            default -> {
                ((MultiTask) create((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(unit);
                yield unit;
            }
        };
    }

    @Override
    public final Continuation create(Continuation p2, Object p1) {
        // Copies this instance's captured values into a new instance with the same label and the
        // new continuation p2. The template's own fields are never changed, so one template can be
        // started many times.
        return switch (this.label) {
            case 0 -> {
                UpdateManager updateManager = (UpdateManager) this.arg2;
                String str = (String) this.arg3;
                // The four-argument constructor leaves arg1 null, so the scope p1 is stored
                // afterwards. Label 0's body never reads it.
                MultiTask multiTask = new MultiTask(updateManager, str, p2, 0);
                multiTask.arg1 = p1;
                yield multiTask;
            }
            case 1 -> new MultiTask((HomePageFocus) this.arg1, (Key2) this.arg2, (ListScrollState) this.arg3, p2, 1);
            case 2 -> {
                MultiTask multiTask2 = new MultiTask((Context) this.arg2, (InputMethodManager) this.arg3, p2, 2);
                multiTask2.arg1 = p1;
                yield multiTask2;
            }
            case 3 -> new MultiTask((List) this.arg1, (Function2) this.arg2, (String) this.arg3, p2, 3);
            case 4 -> {
                // Label 4 does need the scope: its body reads arg1 as the CoroutineScope it
                // passes to BuildersKt.D.
                MultiTask multiTask4 = new MultiTask((Repository) this.arg2, (Settings2) this.arg3, p2, 4);
                multiTask4.arg1 = p1;
                yield multiTask4;
            }
            case 5 -> new MultiTask((Callback3) this.arg1, (MutableState) this.arg2, (MutableState) this.arg3, p2, 5);
            case 6 -> new MultiTask((MutableState) this.arg1, (MutableState) this.arg2, (MutableState) this.arg3, p2, 6);
            case 7 -> new MultiTask((MainActivity) this.arg1, (MutableState) this.arg2, (LibraryState) this.arg3, p2, 7);
            case 8 -> new MultiTask((MainActivity) this.arg1, (Song) this.arg2, (PluginInfo) this.arg3, p2, 8);
            // This resolves to the list/string/state constructor, which puts each value back into
            // the slot it came from.
            case 9 -> new MultiTask((List) this.arg1, (String) this.arg3, (MutableState) this.arg2, p2, 9);
            case 10 -> new MultiTask((List) this.arg1, (String) this.arg3, (AttemptCounter) this.arg2, p2, 10);
            case 11 -> new MultiTask((List) this.arg1, (SearchPageActions) this.arg2, (String) this.arg3, p2, 11);
            default -> new MultiTask((MutableState) this.arg1, (MutableState) this.arg2, (AttemptCounter) this.arg3, p2, 12);
        };
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            Object obj;
            int i = 0;
            Unit unit = Unit.INSTANCE;
            switch (this.label) {
                case 0: {
                    KotlinRuntime.throwOnFailure($result);
                    String str = (String) this.arg3;
                    // The URL is validated first, so the cache key, the request and the stored
                    // entries all derive from the same string. The key is the decimal
                    // String.hashCode; for example, a hash of -123 gives the keys etag_-123 and
                    // body_-123.
                    String strValidateHttpsUrl = UpdateManager.validateHttpsUrl(str);
                    String string = String.valueOf(strValidateHttpsUrl.hashCode());
                    RequestBuilder requestBuilder = new RequestBuilder(5);
                    requestBuilder.url(strValidateHttpsUrl);
                    requestBuilder.addHeader("Accept", "application/vnd.github+json");
                    requestBuilder.addHeader("User-Agent", "PrismAura/0.12.1");
                    UpdateManager updateManager = (UpdateManager) this.arg2;
                    String string2 = updateManager.prefs.getString("etag_" + string, null);
                    // The request becomes conditional only when an ETag was stored from an earlier
                    // successful fetch. A first fetch is always unconditional.
                    if (string2 != null) {
                        requestBuilder.addHeader("If-None-Match", string2);
                    }
                    HttpClient httpClient = (HttpClient) updateManager.scope.getValue();
                    HttpCall httpCall = new HttpCall(httpClient, requestBuilder.build());
                    // Sets a 12-second timeout on this call before it executes.
                    httpCall.timeout.timeout(12L, TimeUnit.SECONDS);
                    // Published while the call runs. It is set back to null on both the return
                    // path and the failure path, so it does not outlive this body.
                    updateManager.updateJob = httpCall;
                    try {
                        HttpResponse httpResponseE = httpCall.execute();
                        JSONObject jsonObject;
                        try {
                            // 304: the server confirmed the cached body is still current.
                            if (httpResponseE.code == 304) {
                                // A stored body that is missing and one that fails to parse are
                                // handled the same way: obj ends as null.
                                String string3 = updateManager.prefs.getString("body_" + string, null);
                                if (string3 != null) {
                                    try {
                                        obj = new JSONObject(string3);
                                    } catch (Throwable th) {
                                        obj = new Failure(th);
                                    }
                                    if (obj instanceof Failure) {
                                        obj = null;
                                    }
                                } else {
                                    obj = null;
                                }
                                jsonObject = (JSONObject) obj;
                                if (jsonObject == null) {
                                    // Both keys are removed before throwing, so the next attempt
                                    // sends no If-None-Match and gets a full response instead of
                                    // another 304.
                                    updateManager.prefs.edit().remove("etag_" + string).remove("body_" + string).apply();
                                    throw new IOException("更新缓存已失效，请重试");
                                }
                            } else {
                                // Status mapping: 429 and 403 share one message, 404 has its own,
                                // and any other unsuccessful status is named in the message. For
                                // example, 500 gives a message ending in HTTP 500.
                                if (!httpResponseE.isSuccessful()) {
                                    int i3 = httpResponseE.code;
                                    if (i3 == 429 || i3 == 403) {
                                        throw new IOException("更新服务暂时限流");
                                    }
                                    if (i3 == 404) {
                                        throw new IOException("仓库或正式 Release 尚未发布");
                                    }
                                    throw new IOException("更新服务返回 HTTP " + i3);
                                }
                                // The URL the response reports is checked again with
                                // validateHttpsUrl. Its return value is discarded, so only a
                                // thrown exception matters here.
                                UpdateManager.validateHttpsUrl(((HttpUrlHolder) httpResponseE.request.urlHolder).url);
                                okhttp3.ResponseBody responseBodyWrapper = httpResponseE.body;
                                if (responseBodyWrapper == null) {
                                    throw new IOException("更新信息为空");
                                }
                                // Rejects the body early when its declared length exceeds 262144
                                // bytes (256 KiB). A smaller declared length does not bypass the
                                // read loop, which enforces the same cap on the bytes actually
                                // read.
                                if (responseBodyWrapper.contentLength() > 262144L) {
                                    throw new IllegalArgumentException("更新信息过大");
                                }
                                InputStream inputStreamO = responseBodyWrapper.source().inputStream();
                                byte[] bArrA;
                                try {
                                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                    byte[] buffer = new byte[8192];
                                    while (true) {
                                        // Checked before every chunk, so a cancelled coroutine
                                        // stops reading between 8192-byte reads.
                                        JobKt.ensureActive(getContext());
                                        int read = inputStreamO.read(buffer);
                                        if (read < 0) {
                                            break;
                                        }
                                        // The cap is checked before writing, so exactly 262144
                                        // bytes are accepted. For example, 258048 bytes buffered
                                        // plus a full 8192-byte read gives 266240, which throws.
                                        if (outputStream.size() + read > 262144L) {
                                            throw new IllegalArgumentException("更新信息过大");
                                        }
                                        outputStream.write(buffer, 0, read);
                                    }
                                    bArrA = outputStream.toByteArray();
                                } catch (Throwable th2) {
                                    // Closes the stream, with any close failure kept attached to
                                    // th2, and then rethrows.
                                    CloseableKt.closeFinally(inputStreamO, th2);
                                    throw th2;
                                }
                                inputStreamO.close();
                                // The body is decoded as UTF-8. If it is not valid JSON, the
                                // JSONObject constructor throws and nothing is cached.
                                String str2 = new String(bArrA, Charsets.UTF_8);
                                jsonObject = new JSONObject(str2);
                                // Body and ETag are written together, and only after a successful
                                // parse, so the cached body is always one that parsed.
                                updateManager.prefs.edit().putString("body_" + string, str2)
                                        .putString("etag_" + string, HttpResponse.header(httpResponseE, "ETag")).apply();
                            }
                        } catch (Throwable th3) {
                            // On any failure inside, the response is closed before the error
                            // reaches the outer catch.
                            CloseableKt.closeFinally(httpResponseE, th3);
                            throw th3;
                        }
                        httpResponseE.close();
                        updateManager.updateJob = null;
                        // Both the 304 path and the fresh-body path return a parsed JSONObject;
                        // every failure is thrown instead.
                        return jsonObject;
                    } catch (Throwable th4) {
                        updateManager.updateJob = null;
                        throw th4;
                    }
                }
                case 1:
                    KotlinRuntime.throwOnFailure($result);
                    ((HomePageFocus) this.arg1).rows.put(((Key2) this.arg2).id, (ListScrollState) this.arg3);
                    return unit;
                case 2: {
                    EmptyList emptyList = EmptyList.INSTANCE;
                    KotlinRuntime.throwOnFailure($result);
                    InputMethodManager inputMethodManager = (InputMethodManager) this.arg3;
                    try {
                        // A null manager, a null list and any exception from the query all end as
                        // the empty list, so the returned state always holds a list.
                        List<InputMethodInfo> enabledInputMethodList = inputMethodManager == null ? null : inputMethodManager.getEnabledInputMethodList();
                        if (enabledInputMethodList == null) {
                            obj = emptyList;
                        } else {
                            obj = enabledInputMethodList;
                        }
                    } catch (Throwable th5) {
                        obj = new Failure(th5);
                    }
                    if (obj instanceof Failure) {
                        obj = emptyList;
                    }
                    // Pairs the enabled input methods with the result of FocusChecks.check for the
                    // captured Context.
                    return new InputMethodState((List) obj, FocusChecks.check((Context) this.arg2));
                }
                case 3: {
                    KotlinRuntime.throwOnFailure($result);
                    Iterable iterable = (List) this.arg1;
                    Function2 predicate = (Function2) this.arg2;
                    String str3 = (String) this.arg3;
                    ArrayList arrayList = new ArrayList();
                    // Keeps, in their original order, the items for which the predicate returns
                    // true when given the item and the captured string. ensureActive runs per
                    // item, so cancellation can stop a long scan. An empty list yields a new empty
                    // list.
                    for (Object obj2 : iterable) {
                        JobKt.ensureActive(getContext());
                        if (((Boolean) predicate.invoke(obj2, str3)).booleanValue()) {
                            arrayList.add(obj2);
                        }
                    }
                    return arrayList;
                }
                case 4: {
                    KotlinRuntime.throwOnFailure($result);
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.arg1;
                    // Two LaunchedBlock variants, 1 and 2, get the same repository and settings.
                    // They are passed in this order to CoroutineLauncher.launch with
                    // CoroutineStart.UNDISPATCHED, and only the second call's result is returned.
                    CoroutineLauncher.launch(coroutineScope2, null, CoroutineStart.UNDISPATCHED, new LaunchedBlock((Repository) this.arg2, (Settings2) this.arg3, null, 1), 1);
                    return CoroutineLauncher.launch(coroutineScope2, null, CoroutineStart.UNDISPATCHED, new LaunchedBlock((Repository) this.arg2, (Settings2) this.arg3, null, 2), 1);
                }
                case 5: {
                    KotlinRuntime.throwOnFailure($result);
                    MutableState enabledState = (MutableState) this.arg2;
                    List defaults = StateDefaults.items;
                    // Copies the captured callback into the arg3 state only while the arg2 flag is
                    // true; otherwise that state keeps its value.
                    if (((Boolean) enabledState.getValue()).booleanValue()) {
                        ((MutableState) this.arg3).setValue((Callback3) this.arg1);
                    }
                    return unit;
                }
                case 6: {
                    KotlinRuntime.throwOnFailure($result);
                    MutableState flagState = (MutableState) this.arg1;
                    List defaults = StateDefaults.items;
                    // Exactly one state changes: if the arg1 flag is true the arg2 state becomes
                    // null, otherwise the arg3 state becomes an empty string.
                    if (((Boolean) flagState.getValue()).booleanValue()) {
                        ((MutableState) this.arg2).setValue(null);
                    } else {
                        ((MutableState) this.arg3).setValue("");
                    }
                    return unit;
                }
                case 7: {
                    KotlinRuntime.throwOnFailure($result);
                    MainActivity mainActivity = (MainActivity) this.arg1;
                    StateHolder stateHolder = mainActivity.notifyState;
                    String str4 = (String) stateHolder.getValue();
                    if (str4 != null) {
                        // The pending id is cleared before matching, so it is consumed once even
                        // when no candidate has that id and nothing navigates.
                        stateHolder.setValue(null);
                        List<Playlist> candidates = ((LibraryData) ((MutableState) this.arg2).getValue()).playlists;
                        if (!candidates.isEmpty()) {
                            for (Playlist browseFilter : candidates) {
                                // The first candidate with an equal id wins. For example, id 42
                                // navigates to playlist:42. The true flag and the cleared library
                                // search query apply only when the current route is library.
                                if (browseFilter.id.equals(str4)) {
                                    if (Objects2.areEqual(mainActivity.getScreenRoute(), "library")) {
                                        ((LibraryState) this.arg3).setSearchQuery(null);
                                        mainActivity.getVolumeSource().navigate("playlist:".concat(str4), true);
                                    } else {
                                        mainActivity.getVolumeSource().navigate("playlist:".concat(str4), false);
                                    }
                                    return unit;
                                }
                            }
                        }
                    }
                    return unit;
                }
                case 8: {
                    KotlinRuntime.throwOnFailure($result);
                    MainActivity mainActivity2 = (MainActivity) this.arg1;
                    // Reset first, so the list stays empty unless the player is open and both song
                    // and plugin info are non-null. A list from an earlier song never remains.
                    mainActivity2.coverImage.setValue(EmptyList.INSTANCE);
                    if (mainActivity2.isPlayerOpen()) {
                        Song song = (Song) this.arg2;
                        if (song != null) {
                            PluginInfo pluginInfo = (PluginInfo) this.arg3;
                            if (pluginInfo != null) {
                                List availableQualities = StreamQualityUtils.getAvailableQualities(pluginInfo, song);
                                mainActivity2.coverImage.setValue(availableQualities);
                            }
                        }
                    }
                    return unit;
                }
                case 9: {
                    String str9 = (String) this.arg3;
                    KotlinRuntime.throwOnFailure($result);
                    List list = (List) this.arg1;
                    MutableState pairState = (MutableState) this.arg2;
                    // With an empty list, the pair is reset to an empty name and an empty list,
                    // unless its first value already equals str9; in that case it is left alone.
                    if (list.isEmpty()) {
                        List list2 = SizeLabels.LABELS;
                        if (!Objects2.areEqual(((InputMethodState) pairState.getValue()).first, str9)) {
                            pairState.setValue(new InputMethodState("", EmptyList.INSTANCE));
                        }
                    } else {
                        Iterable iterable2 = list;
                        // Presized from the list's size; 10 applies only to non-collections. Each
                        // int becomes a Color2 through ColorPacking.intToColorBits, in order, and the
                        // result is stored together with str9.
                        int iF0 = CollectionsKt.collectionSizeOrDefault(list, 10);
                        ArrayList arrayList2 = new ArrayList(iF0);
                        Iterator it = iterable2.iterator();
                        while (it.hasNext()) {
                            arrayList2.add(new Color2(ColorPacking.intToColorBits(((Number) it.next()).intValue())));
                        }
                        InputMethodState inputMethodState = new InputMethodState(str9, arrayList2);
                        List list2 = SizeLabels.LABELS;
                        pairState.setValue(inputMethodState);
                    }
                    return unit;
                }
                case 10: {
                    KotlinRuntime.throwOnFailure($result);
                    List list3 = (List) this.arg1;
                    String targetId = (String) this.arg3;
                    Iterator it2 = list3.iterator();
                    i = 0;
                    // Linear search for the first NamedItem whose id equals targetId; i ends at
                    // its index, or at -1 if none matches. For example, ids a, b, c with target c
                    // give 2, and the counter is set to 2. No match leaves the counter unchanged.
                    while (true) {
                        if (!it2.hasNext()) {
                            i = -1;
                            break;
                        }
                        if (Objects2.areEqual(((NamedItem) it2.next()).id, targetId)) {
                            break;
                        }
                        i++;
                    }
                    if (i >= 0) {
                        AttemptCounter attemptCounter = (AttemptCounter) this.arg2;
                        List list4 = SizeLabels.LABELS;
                        attemptCounter.set(i);
                    }
                    return unit;
                }
                case 11: {
                    KotlinRuntime.throwOnFailure($result);
                    List<InputMethodState> list5 = (List) this.arg1;
                    String targetName = (String) this.arg3;
                    // Runs useMusicType only when no entry's first value equals targetName. An
                    // empty list always runs it.
                    if (!list5.isEmpty()) {
                        for (InputMethodState entry : list5) {
                            if (Objects2.areEqual(entry.first, targetName)) {
                                return unit;
                            }
                        }
                    }
                    ((SearchPageActions) this.arg2).useMusicType.invoke();
                    return unit;
                }
                default: {
                    AttemptCounter counter = (AttemptCounter) this.arg3;
                    KotlinRuntime.throwOnFailure($result);
                    // Adds 1 to the counter only when the ConfigState text contains a
                    // non-whitespace character and the arg2 flag is true.
                    if (!StringsKt.isBlank(((ConfigState) ((MutableState) this.arg1).getValue()).text) && ((Boolean) ((MutableState) this.arg2).getValue()).booleanValue()) {
                        counter.set(counter.get() + 1);
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow's type parameter is erased at runtime, so checked exceptions such as the
            // IOException from label 0 leave invokeSuspend as themselves rather than wrapped in a
            // RuntimeException.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used for labels 0, 2 and 4. It fills arg2 and arg3 only, leaving arg1 null until create
     * stores the scope.
     */
    public MultiTask(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.arg2 = obj;
        this.arg3 = obj2;
    }

    /**
     * The parameter order differs from the slot order, but each value lands in the slot the bodies
     * read: the list in arg1, the state in arg2 and the string in arg3.
     */
    public MultiTask(List list, String str, MutableState mutableState, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.arg1 = list;
        this.arg3 = str;
        this.arg2 = mutableState;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
