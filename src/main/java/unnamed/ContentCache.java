/*
 * Stores results per account and playlist item, plus the hash strings that tag them, all under one
 * lock. incrementKey issues a rising ticket. commitIfMatches stores a result only while its ticket
 * is still the latest, its tag matches and the extra check passes. lookup returns a stored result
 * only while its tag equals the current hash and its age is within range. getOrComputeHash builds
 * that hash from the account id, a Base64 form of its source, canonical variables text and the
 * revision counters, keeping up to 64 entries.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class ContentCache {
    public final Object lock = new Object();
    /**
     * Weak keys let entries go once the input string is no longer referenced elsewhere. This map
     * is guarded by its own monitor, not by lock.
     */
    public final WeakHashMap keyCache = new WeakHashMap();
    public final LinkedHashMap accountRevisions = new LinkedHashMap();
    public long revision = 0;
    public final LinkedHashMap accountGenerations = new LinkedHashMap();
    public long generation = 0;
    public final LinkedHashMap resultCounts = new LinkedHashMap();
    /**
     * The map keeps insertion order, not access order, so remove-then-put moves a key to the end
     * and the first entry is the one written longest ago.
     */
    public final LinkedHashMap recentEntries = new LinkedHashMap(32, 0.75f, false);
    public final LinkedHashMap hashCache = new LinkedHashMap(64, 0.75f, false);
    public final LinkedHashSet seen = new LinkedHashSet();
    public final LinkedHashMap tags = new LinkedHashMap();
    public final MutableState counter = androidx.compose.runtime.RuntimeKt.mutableStateOf(0L);
    public final MutableState counterView = this.counter;

    public final long incrementKey(String str, PlaylistType playlistItem) {
        long jLongValue;
        synchronized (this.lock) {
            ContentKey contentKey = new ContentKey(str, playlistItem);
            Long l = (Long) this.resultCounts.get(contentKey);
            // Counts start at 1 for a new key; three calls for the same account and item return 1,
            // 2 and 3.
            jLongValue = (l != null ? l.longValue() : 0L) + 1;
            this.resultCounts.put(contentKey, Long.valueOf(jLongValue));
        }
        return jLongValue;
    }

    public final void incrementCounter() {
        MutableState stateStore = this.counter;
        Long lValueOf = Long.valueOf(((Number) stateStore.getValue()).longValue() + 1);
        stateStore.setValue(lValueOf);
    }

    public final boolean commitIfMatches(String account, PlaylistType tag, long key, String tagValue, String seenValue, ConfigResult result, Check2 check) {
        synchronized (this.lock) {
            ContentKey contentKey = new ContentKey(account, tag);
            Long l = (Long) this.resultCounts.get(contentKey);
            // With ticket 2, a commit is refused once incrementKey has returned 3 for the same
            // key. It is also refused when the tag differs. check runs last, only after the other
            // tests pass.
            if (l == null || l.longValue() != key || !ObjectUtils.equal(result.tag, tagValue) || !((Boolean) check.check()).booleanValue()) {
                return false;
            }
            putAndTrim(contentKey, result, result.timestamp);
            this.tags.put(account, seenValue);
            // Bumps the observable counter after each stored result.
            incrementCounter();
            return true;
        }
    }

    public final boolean isCurrent(String str, PlaylistType playlistItem, long j) {
        boolean z = false;
        synchronized (this.lock) {
            Long l = (Long) this.resultCounts.get(new ContentKey(str, playlistItem));
            if (l != null && l.longValue() == j) {
                z = true;
            }
        }
        return z;
    }

    public final boolean hasTag(String account, String tag) {
        synchronized (this.lock) {
            return ObjectUtils.equal(this.tags.get(account), tag);
        }
    }

    public final ConfigResult lookup(PluginInfo account, PlaylistType playlistItem, long j) {
        String str = getOrComputeHash(account).hash;
        ContentKey contentKey = new ContentKey(account.id, playlistItem);
        ConfigResult result;
        synchronized (this.lock) {
            result = (ConfigResult) this.recentEntries.get(contentKey);
            if (result != null) {
                // A negative age, meaning an entry stamped later than j, also counts as stale.
                long age = j - result.timestamp;
                // Entries with another hash or older than five minutes are stale.
                if (!ObjectUtils.equal(result.tag, str) || age < 0 || age >= 300000) {
                    result = null;
                }
            }
        }
        return result;
    }

    public final void putAndTrim(ContentKey key, ConfigResult value, long timestamp) {
        this.recentEntries.remove(key);
        this.recentEntries.put(key, value);
        // Counts the entries above the limit of 24; for example, 26 entries gives 2 to remove.
        int size = this.recentEntries.size() - 24;
        if (size > 0) {
            // Drop stale entries first, then the oldest ones, until at most 24 remain.
            Iterator it = this.recentEntries.entrySet().iterator();
            while (it.hasNext() && this.recentEntries.size() > 24) {
                Map.Entry entry = (Map.Entry) it.next();
                // The entry just written is never removed in the stale pass.
                if (!ObjectUtils.equal(entry.getKey(), key)) {
                    long age = timestamp - ((ConfigResult) entry.getValue()).timestamp;
                    if (age < 0 || age >= 300000) {
                        it.remove();
                        size--;
                        if (size <= 0) {
                            break;
                        }
                    }
                }
            }
            // If the stale pass removed too few entries, the oldest written entries are evicted
            // from the front.
            while (size > 0 && this.recentEntries.size() > 24) {
                ContentKey firstKey = (ContentKey) ((Map.Entry) this.recentEntries.entrySet().iterator().next()).getKey();
                this.recentEntries.remove(firstKey);
                size--;
            }
        }
    }

    public final HashEntry getOrComputeHash(PluginInfo account) {
        String strHashString = hashString(account.source);
        String string = account.variables.length() == 0 ? "{}" : account.variables.toString();
        long j;
        long jLongValue;
        long j2;
        long jLongValue2;
        synchronized (this.lock) {
            // All four counters are read in one locked block, so the cache key and the generation
            // check come from one consistent snapshot.
            j = this.revision;
            Long l = (Long) this.accountRevisions.get(account.id);
            jLongValue = l != null ? l.longValue() : 0L;
            j2 = this.generation;
            Long l2 = (Long) this.accountGenerations.get(account.id);
            jLongValue2 = l2 != null ? l2.longValue() : 0L;
        }
        HashKey hashKey = new HashKey(j, jLongValue, account.id, strHashString, string);
        HashEntry hashEntry;
        synchronized (this.lock) {
            hashEntry = (HashEntry) this.hashCache.get(hashKey);
        }
        // A hit also needs both generations to match. They are not part of the key, so when only a
        // generation changes, the stored base hash is reused.
        if (hashEntry != null && hashEntry.generation == j2 && hashEntry.accountGeneration == jLongValue2) {
            return hashEntry;
        }
        String str;
        if (hashEntry != null) {
            str = hashEntry.baseHash;
        } else {
            JSONObject variables = account.variables;
            String canonical;
            if (variables.length() == 0) {
                canonical = "{}";
            } else {
                // Keys are sorted so that equal variables always give the same text.
                Iterator<String> keys = variables.keys();
                canonical = CollectionUtils.joinToString(CollectionUtils.sorted(kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.asSequence(keys))), ",", "{", "}", new JsonEntryFormatter(0, variables), 24);
            }
            // The base hash encodes the id, the source hash, the sorted variables and both
            // revision values, joined with "|".
            byte[] bytes = (account.id + "|" + strHashString + "|" + canonical + "|" + j + "|" + jLongValue).getBytes(java.nio.charset.StandardCharsets.UTF_8);
            str = Base64Utils.encode(bytes);
        }
        // The outer hash adds both generation values to the base hash, so bumping a generation
        // changes the tag that lookup expects.
        byte[] bytes = (str + "|" + j2 + "|" + jLongValue2).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        HashEntry hashEntry2 = new HashEntry(str, j2, jLongValue2, Base64Utils.encode(bytes));
        synchronized (this.lock) {
            // The lock was released since the earlier read, so a concurrent call may have stored
            // an entry for the same key; this later write replaces it.
            this.hashCache.remove(hashKey);
            this.hashCache.put(hashKey, hashEntry2);
            // Evicts the entries written longest ago until at most 64 remain.
            while (this.hashCache.size() > 64) {
                HashKey firstKey = (HashKey) ((Map.Entry) this.hashCache.entrySet().iterator().next()).getKey();
                this.hashCache.remove(firstKey);
            }
        }
        return hashEntry2;
    }

    public final String hashString(String input) {
        String str;
        synchronized (this.keyCache) {
            str = (String) this.keyCache.get(input);
            if (str == null) {
                byte[] bytes = input.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                String strB = Base64Utils.encode(bytes);
                this.keyCache.put(input, strB);
                str = strB;
            }
        }
        return str;
    }
}
