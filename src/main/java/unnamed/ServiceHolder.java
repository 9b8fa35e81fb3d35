/*
 * A two-slot holder whose first and second fields mean something different for each constructor;
 * every method casts them to the pairing it needs. Kind 11 pairs a lock object with a
 * LinkedHashMap of lt4 to v64, which contains, remove, removeAll and getOrCreate use under that
 * lock. The View constructor serves inputMethodManager and the ub0 constructor serves
 * createExtractor. Context pairings serve hasPermission and updateWifiLock. Other pairs hold the
 * bb4 and s51 used by options and sanitize, or a cache and a JSONObject for putSearchState.
 * Calling a method on a holder built for a different use throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceHolder {
    public Object first;
    public Object second;

    /**
     * Kind 11 builds the lock-and-map pairing. Any other kind builds a HashMap of entries and
     * starts second at sy.b.
     */
    public ServiceHolder(int kind) {
        switch (kind) {
            case 11:
                first = new Object();
                second = new LinkedHashMap<>();
                return;
            default:
                first = new HashMap<>();
                second = sy.b;
                return;
        }
    }

    /**
     * Walks a copy of first. An entry with a null key carries a key list, and the new data must
     * agree with the current second on those keys, or the method throws. The first entry with a
     * non-null key calls w82.c() and returns without storing data. second is replaced only after
     * every entry has passed.
     */
    public static void applyData(ServiceHolder holder, sy data) {
        for (Iterator iterator = new HashMap<>((HashMap) holder.first).entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() == null) {
                List keys = (List) entry.getValue();
                if (!filterKeys(data, keys).equals(filterKeys((sy) holder.second, keys))) {
                    throw null;
                }
                continue;
            }
            w82.c();
            return;
        }
        holder.second = data;
    }

    // Copy of the data that keeps only the given keys
    public static sy filterKeys(sy data, List keys) {
        // Iterates the original map's keys while removing from the copy, so the map being iterated
        // is never changed. Listed keys that are absent from data simply stay absent. For example,
        // {a, b, c} with keys [a, c] gives {a, c}.
        Map values = data.a;
        HashMap map = new HashMap<>(values);
        HashSet set = new HashSet<>(keys);
        for (String key : (Set<String>) values.keySet()) {
            if (!set.contains(key)) {
                map.remove(key);
            }
        }
        return new sy(map);
    }

    /**
     * Always returns a tr0 with a null value, the request and the throwable. The getClass calls
     * only force a NullPointerException when request.B is null.
     */
    public static tr0 errorResult(wc1 request, Throwable e) {
        if (e instanceof pl2) {
            me0 fallback = request.B;
            fallback.getClass();
            me0 defaults = g.a;
            fallback.getClass();
        } else {
            request.B.getClass();
            me0 defaults = g.a;
        }
        return new tr0(null, request, e);
    }

    public boolean isSet(int flag) {
        // Delegates to a.get(flag) on the jw0 stored in first.
        return ((jw0) first).a.get(flag);
    }

    public boolean contains(lt4 id) {
        boolean containsKey;
        // All map access locks first, so contains, remove, removeAll and getOrCreate stay
        // consistent across threads.
        synchronized (first) {
            containsKey = ((LinkedHashMap) second).containsKey(id);
        }
        return containsKey;
    }

    /**
     * The failure flag also serves as the lock, so the constructor lookup runs under it. After one
     * ClassNotFoundException, every later call returns null at once without trying again. Any
     * other lookup failure is wrapped and rethrown, and the flag stays unset. A null constructor
     * also gives null. The extractor is created outside the lock, and any error there becomes an
     * IllegalStateException.
     */
    public ju0 createExtractor(Object... args) {
        ub0 extensionProvider = (ub0) this.first;
        AtomicBoolean loadFailed = (AtomicBoolean) this.second;

        Constructor constructor;
        synchronized (loadFailed) {
            if (loadFailed.get()) {
                return null;
            }
            try {
                constructor = extensionProvider.a();
            } catch (ClassNotFoundException e) {
                loadFailed.set(true);
                return null;
            } catch (Exception e) {
                throw new RuntimeException("Error instantiating extension", e);
            }
        }

        if (constructor == null) {
            return null;
        }
        try {
            return (ju0) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    public InputMethodManager inputMethodManager() {
        // Returns getValue() of the Lazy that the View constructor stored in second.
        return (InputMethodManager) ((kotlin.Lazy) this.second).getValue();
    }

    public boolean hasPermission(k82 user, String permission) {
        // When user.b is negative, asks the PackageManager about the package user.a. Otherwise it
        // checks by pid user.b and uid user.c. Only a result of 0 (PERMISSION_GRANTED) counts as
        // granted.
        return (user.b < 0 ? ((Context) this.first).getPackageManager().checkPermission(permission, user.a) : ((Context) this.first).checkPermission(permission, user.b, user.c)) == 0;
    }

    public ip2 options(wc1 request, o24 size) {
        Bitmap.Config config = request.e;
        // Falls back to ARGB_8888 in two cases. One is when g is not empty and config is not in
        // h.a. The other is when z9.j0(config) holds and either l is false or s51.e(size) refuses
        // the size.
        if (!request.g.isEmpty() && !li.W(h.a, config)
                || z9.j0(config) && (z9.j0(config) && !request.l || !((s51) this.second).e(size))) {
            config = Bitmap.Config.ARGB_8888;
        }
        // If either dimension equals UndefinedDimension.y the scale is forced to FIT; otherwise the
        // request's x is kept.
        ks3 scale = !size.a.equals(UndefinedDimension.y) && !size.b.equals(UndefinedDimension.y) ? request.x : ks3.FIT;
        // A config change is allowed only when m is set, g is empty and the config is not ALPHA_8.
        boolean allowConfigChange = request.m && request.g.isEmpty() && config != Bitmap.Config.ALPHA_8;
        return new ip2(request.a, config, null, size, scale, g.a(request), allowConfigChange, request.n, null, request.i, request.j, request.y, request.o, request.p, request.q);
    }

    public v64 remove(lt4 id) {
        v64 removed;
        synchronized (first) {
            // Returns null when id has no entry.
            removed = (v64) ((LinkedHashMap) second).remove(id);
        }
        return removed;
    }

    public List removeAll(String accountId) {
        // The getClass call makes a null accountId throw before the lock is taken.
        accountId.getClass();
        List removed;
        synchronized (first) {
            LinkedHashMap tokens = (LinkedHashMap) this.second;
            LinkedHashMap matching = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) tokens.entrySet()) {
                // Matches each key's a against accountId with mi1.y. Matches are collected first
                // and removed afterwards, so the map is never changed while it is iterated. The
                // returned list holds the removed values in insertion order.
                if (Objects2.areEqual(((lt4) entry.getKey()).a, accountId)) {
                    matching.put(entry.getKey(), entry.getValue());
                }
            }

            for (lt4 id : (Set<lt4>) matching.keySet()) {
                tokens.remove(id);
            }
            removed = CollectionUtils.toList((Iterable) matching.values());
        }
        return removed;
    }

    public void putSearchState(String searchType, String searchTerm, int generation, boolean busy, boolean hasMore, List results, int resultCount, String currentKey, List typeOptions, Set sources) throws JSONException {
        StatusCache cache = (StatusCache) this.first;
        JSONArray resultArray;
        searchType.getClass();
        searchTerm.getClass();
        results.getClass();
        sources.getClass();
        // Only the music type serialises results. Every other type sends an empty array and
        // reports resultCount instead.
        if (searchType.equals("music")) {
            // The cache key is built from the list's identity hash, its size, the generation and
            // currentKey. The same list instance with the same size, generation and current key
            // reuses the stored JSON instead of rebuilding it.
            List cacheKey = CollectionFactory.listOf(System.identityHashCode(results), results.size(), generation, currentKey);
            if (cache != null && Objects2.areEqual((List) cache.cacheKey, cacheKey)) {
                resultArray = (JSONArray) cache.cachedResults;
            } else {

                // At most 200 songs are serialised. Text fields are cut to 300 characters for the
                // title, 200 for artist and album, and 120 for the source. current marks the song
                // whose key equals currentKey.
                Iterable limited = CollectionUtils.take(results, 200);
                ArrayList items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(limited, 10));
                for (Song song : (Iterable<Song>) limited) {
                    JSONObject entry = new JSONObject();
                    JSONObject withKey = entry.put("key", song.getKey());
                    JSONObject withTitle = withKey.put("title", StringUtils.truncate(300, song.getTitle()));
                    JSONObject withArtist = withTitle.put("artist", StringUtils.truncate(200, song.getArtist()));
                    String album = song.getAlbum();
                    album.getClass();
                    JSONObject withAlbum = withArtist.put("album", StringUtils.truncate(200, album));
                    JSONObject withSource = withAlbum.put("source", StringUtils.truncate(120, song.getSource()));
                    JSONObject withDuration = withSource.put("duration", song.getDuration());
                    JSONObject withCurrent = withDuration.put("current", song.getKey().equals(currentKey));
                    items.add(withCurrent);
                }
                JSONArray built = new JSONArray(items);
                if (cache != null) {
                    cache.cacheKey = cacheKey;
                    cache.cachedResults = built;
                    resultArray = built;
                } else {
                    resultArray = built;
                }
            }
        } else {
            resultArray = new JSONArray();
        }
        // For music, searchResultCount is the full list size even when the array is capped. For
        // example, 350 results give 200 items and a count of 350.
        JSONObject state = ((JSONObject) second).put("searchType", searchType).put("searchTerm", searchTerm).put("searchGeneration", generation).put("searchBusy", busy).put("searchHasMore", hasMore).put("searchResultCount", (searchType.equals("music") ? results.size() : resultCount)).put("searchResults", resultArray);
        // Each type option is written as an object with id taken from n and label taken from o.
        ArrayList typeItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(typeOptions, 10));
        for (InputMethodState option : (Iterable<InputMethodState>) typeOptions) {
            String id = (String) option.n;
            String label = (String) option.o;
            JSONObject entry = new JSONObject();
            JSONObject withId = entry.put("id", id);
            JSONObject withLabel = withId.put("label", label);
            typeItems.add(withLabel);
        }
        state.put("searchTypeOptions", new JSONArray(typeItems)).put("searchSources", new JSONArray((Collection) sources));
    }

    public v64 getOrCreate(lt4 id) {
        v64 token;
        // Lookup and insertion happen under one lock, so two threads asking for the same id get
        // the same v64.
        synchronized (first) {
            LinkedHashMap tokens = (LinkedHashMap) this.second;
            Object obj = tokens.get(id);
            if (obj == null) {
                obj = new v64(id);
                tokens.put(id, obj);
            }
            token = (v64) obj;
        }
        return token;
    }

    public ip2 sanitize(ip2 original) {
        Bitmap.Config config = original.b;
        eu policy = original.o;
        boolean resolvePackage = false;
        boolean cleanCache = false;
        // A config for which z9.j0 holds falls back to ARGB_8888 when s51.q() is false.
        if (z9.j0(config)) {
            if (!((s51) this.second).q()) {
                config = Bitmap.Config.ARGB_8888;
                cleanCache = true;
            }
        }
        // When o.n is set, bb4.a() runs under the bb4's own lock and r is read there. If r is
        // false, the last policy becomes DISABLED.
        if (original.o.n) {
            bb4 state = (bb4) this.first;
            synchronized (state) {
                state.a();
                resolvePackage = state.r;
            }
            if (!resolvePackage) {
                policy = eu.DISABLED;
                cleanCache = true;
            }
        }

        // A copy is built only when something changed; every other field is carried over
        // unchanged. Otherwise the same instance is returned.
        if (cleanCache) {
            Context context = original.a;
            ColorSpace colorSpace = original.c;
            o24 size = original.d;
            ks3 scale = original.e;
            boolean requestError = original.f;
            boolean maskMode = original.g;
            boolean vectorMode = original.h;
            String workerId = original.i;
            z51 groups = original.j;
            ac4 tags = original.k;
            ar2 cropMode = original.l;
            eu firstPolicy = original.m;
            eu secondPolicy = original.n;
            return new ip2(context, config, colorSpace, size, scale, requestError, maskMode, vectorMode, workerId, groups, tags, cropMode, firstPolicy, secondPolicy, policy);
        }
        return original;
    }

    /**
     * The lock is created on the first enabled call, which needs the WAKE_LOCK permission and a
     * WifiManager. If either is missing it logs and returns, and a later enabled call tries again.
     * The lock is held only while enabled and stayAwake are both true. A disabled call before any
     * lock exists does nothing.
     */
    public void updateWifiLock(boolean enabled, boolean stayAwake) {
        boolean acquire = false;
        if (enabled) {
            if (((WifiManager.WifiLock) this.second) == null) {

                    if (((Context) this.first).checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                        o02.U("WifiLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                        return;
                    }
                    WifiManager wifiManager = (WifiManager) ((Context) this.first).getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    if (wifiManager == null) {
                        o02.U("WifiLockManager", "WifiManager is null, therefore not creating the WifiLock.");
                        return;
                    }
                    WifiManager.WifiLock createdLock = wifiManager.createWifiLock(3, "ExoPlayer:WifiLockManager");
                    this.second = createdLock;
                    // Because the lock is not reference counted, a single release undoes any
                    // number of acquires.
                    createdLock.setReferenceCounted(false);
            }
        }
        WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) this.second;
        if (wifiLock == null) {
            return;
        }
        if (enabled && stayAwake) {
            acquire = true;
        }
        if (acquire) {
            wifiLock.acquire();
        } else {
            wifiLock.release();
        }
    }

    public ServiceHolder(View view) {
        this.first = view;
        second = nn.O(new jc(17, this));
    }

    public ServiceHolder(ub0 loader) {
        this.first = loader;
        // The flag starts false and becomes true once the extension class fails to load.
        second = new AtomicBoolean(false);
    }

    public ServiceHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public ServiceHolder() {
    }
}
