/*
 * Keeps an HTTP cookie jar for one preferences key, stored as an AES-GCM encrypted JSON array in
 * the "plugin_cookies" shared preferences. Reads go through loadCookies, which decrypts and parses
 * once and then serves the cached list. saveCookies edits that same cached list and hands it to
 * persistCookies, which encrypts the whole jar again and commits it. The AES key lives in the
 * Android keystore under a fixed alias and is created on first use. The public entry points
 * synchronize on the instance, and the loggedOut flag turns both reads and writes into no-ops.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PluginCookieStore implements ItemsProvider {

    /**
     * Filters the cached jar by expiry against the current clock and by Cookie.matches for the
     * request URL, returning a new list so callers never hold the cached one.
     */
    @Override
    public final synchronized List getCookies(HttpUrlHolder url) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // Fails fast with NullPointerException on a null URL.
        url.getClass();
        if (loggedOut) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        // Read once so every cookie in this call is checked against the same instant.
        final long now = System.currentTimeMillis();
        final List loadedCookies = loadCookies();
        final Iterable storedCookies = (loadedCookies != null) ? loadedCookies : kotlin.collections.CollectionsKt.emptyList();
        final ArrayList matching = new ArrayList();
        for (final Object element : storedCookies) {
            final Cookie it = (Cookie) element;
            if (it.expiresAt > now && it.matches(url)) {
                matching.add(element);
            }
        }
        return matching;
    }

    /**
     * Merges incoming cookies into the cached jar in place, then rewrites the whole encrypted
     * blob; an empty batch skips the write entirely.
     */
    @Override
    public final synchronized void saveCookies(HttpUrlHolder url, List cookies) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        url.getClass();
        if (loggedOut || cookies.isEmpty()) {
            return;
        }
        List existingCookies = loadCookies();
        if (existingCookies == null) {
            existingCookies = this.cachedCookies = new ArrayList();
        }
        final Iterator iterator = cookies.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final Cookie cookie = (Cookie) next;
            // Stored entries matched by the FavoriteRequest built from the incoming cookie are
            // dropped first; an incoming cookie whose expiry has already passed is never added
            // back, so it can only take entries away.
            kotlin.collections.CollectionsKt.removeAll(existingCookies, (kotlin.jvm.functions.Function1) new FavoriteRequest(7, cookie));
            if (cookie.expiresAt > System.currentTimeMillis()) {
                existingCookies.add(cookie);
            }
        }
        // existingCookies is the cached list itself, so the in-memory jar already holds the merge
        // even if the commit below fails.
        persistCookies(existingCookies);
    }

    /**
     * Resets the cache to an empty list rather than null, so later reads return it without
     * touching preferences; a failed commit throws and leaves the old cache in place.
     */
    public final synchronized void clearCookies() {
        final boolean commit = this.prefs.edit().remove(this.prefsKey).commit();
        if (!commit) {
            throw new IllegalStateException("无法清除登录状态");
        }
        this.cachedCookies = new ArrayList();
    }

    /**
     * Static, so the keystore lookup-or-create step is serialized across every instance sharing
     * the one alias.
     */
    public static final Object LOCK = new Object();

    public final String prefsKey;
    public final SharedPreferences prefs;
    /**
     * Null until the first successful loadCookies; after that it is the single copy that reads
     * filter and saves mutate.
     */
    public ArrayList cachedCookies;
    /**
     * When true, getCookies returns the empty list and saveCookies ignores its input.
     */
    public boolean loggedOut;

    public PluginCookieStore(Context context, String prefsKey) {
        this.prefsKey = prefsKey;
        // All instances share the "plugin_cookies" file in private mode; prefsKey keeps each
        // store's blob apart.
        this.prefs = context.getSharedPreferences("plugin_cookies", 0);
    }

    /**
     * Loads the AES key by its alias, generating one for GCM with NoPadding and purpose 3 (encrypt
     * plus decrypt) when the entry is missing or is not a secret key.
     */
    public static SecretKey getSecretKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        synchronized (LOCK) {
            final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            final Key key = keyStore.getKey("prism.plugin.cookies.v1", null);
            SecretKey secretKey = null;
            if (key instanceof SecretKey) {
                secretKey = (SecretKey) key;
            }
            if (secretKey == null) {
                final KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                final KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("prism.plugin.cookies.v1", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build();
                keyGenerator.init(spec);
                secretKey = keyGenerator.generateKey();
            }
            return secretKey;
        }
    }

    /**
     * Returns the cache when present; otherwise decodes the blob, splits off the IV, decrypts with
     * a 128-bit GCM tag, parses the JSON array and keeps only unexpired cookies. A missing
     * preference yields an empty list, while any rejected entry returns null without caching, so
     * the next call reads storage again.
     */
    public final List loadCookies() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        ArrayList arrayList = this.cachedCookies;
        if (arrayList != null) {
            return arrayList;
        }
        ArrayList arrayList4;
        final String string = this.prefs.getString(this.prefsKey, null);
        if (string != null) {
            // Flag 2 is NO_WRAP, matching how persistCookies encodes.
            final byte[] input = Base64.decode(string, 2);
            // The stored value is a 12-byte IV followed by the GCM ciphertext
            if (input.length <= 12) {
                android.util.Log.w("PluginCookieStore", "登录状态损坏");
                return null;
            }
            final Cipher value = Cipher.getInstance("AES/GCM/NoPadding");
            final SecretKey secretKey = getSecretKey();
            final int n = 0;
            final byte[] copyRange = Arrays.copyOfRange(input, 0, 12);
            final int n2 = 128;
            // Mode 2 is DECRYPT_MODE; GCM verifies the tag, so an altered blob or a different key
            // throws instead of yielding text.
            value.init(2, secretKey, new GCMParameterSpec(n2, copyRange));
            final byte[] doFinal = value.doFinal(Arrays.copyOfRange(input, 12, input.length));
            doFinal.getClass();
            final JSONArray jsonArray = new JSONArray(new String(doFinal, java.nio.charset.StandardCharsets.UTF_8));
            final kotlin.ranges.IntRange indices = kotlin.ranges.RangesKt.until(n, jsonArray.length());
            final ArrayList<Cookie> parsedCookies = new ArrayList<>();
            final kotlin.collections.IntIterator indexIterator = indices.iterator();
            while (true) {
                if (!indexIterator.hasNext()) {
                    break;
                }
                final JSONObject item = jsonArray.getJSONObject(indexIterator.nextInt());
                final String string2 = item.getString("name");
                string2.getClass();
                // Names and values must already be trimmed; a single bad entry rejects the whole
                // jar.
                if (!java.util.Objects.equals(kotlin.text.StringsKt.trim((CharSequence) string2).toString(), string2)) {
                    android.util.Log.w("PluginCookieStore", "name is not trimmed");
                    return null;
                }
                final String string3 = item.getString("value");
                string3.getClass();
                if (!java.util.Objects.equals(kotlin.text.StringsKt.trim((CharSequence) string3).toString(), string3)) {
                    android.util.Log.w("PluginCookieStore", "value is not trimmed");
                    return null;
                }
                final String string4 = item.getString("path");
                string4.getClass();
                if (!kotlin.text.StringsKt.startsWith(string4, "/", false)) {
                    android.util.Log.w("PluginCookieStore", "path must start with '/'");
                    return null;
                }
                long expires = item.getLong("expires");
                // A zero or negative expiry becomes Long.MIN_VALUE, so the expiry check below
                // drops that cookie.
                if (expires <= 0L) {
                    expires = Long.MIN_VALUE;
                }
                final long maxDate = 253402300799999L;
                // Clamps far-future expiries to maxDate; for example, Long.MAX_VALUE becomes
                // 253402300799999.
                final long validExpires = (expires <= maxDate) ? expires : maxDate;
                final boolean hostOnly = item.getBoolean("hostOnly");
                String domain;
                if (hostOnly) {
                    final String string5 = item.getString("domain");
                    string5.getClass();
                    String value2 = okhttp3.internal.HostnamesKt.toCanonicalHost(string5);
                    if (value2 == null) {
                        android.util.Log.w("PluginCookieStore", "unexpected domain: ".concat(string5));
                        return null;
                    }
                    domain = value2;
                }
                else {
                    final String string6 = item.getString("domain");
                    string6.getClass();
                    String value3 = okhttp3.internal.HostnamesKt.toCanonicalHost(string6);
                    if (value3 == null) {
                        android.util.Log.w("PluginCookieStore", "unexpected domain: ".concat(string6));
                        return null;
                    }
                    domain = value3;
                }
                final boolean secure = item.getBoolean("secure");
                final boolean httpOnly = item.getBoolean("httpOnly");
                // Every restored cookie is flagged persistent, whatever it was when saved.
                final boolean persistent = true;
                final Cookie e = new Cookie(string2, string3, validExpires, domain, string4, secure, httpOnly, persistent, hostOnly);
                // Cookies that expired while stored are dropped here, so the next save also
                // removes them from disk.
                final Cookie e2 = (e.expiresAt > System.currentTimeMillis()) ? e : null;
                if (e2 != null) {
                    parsedCookies.add(e2);
                }
            }
            arrayList4 = new ArrayList(parsedCookies);
        }
        else {
            arrayList4 = new ArrayList<Object>();
        }
        return this.cachedCookies = arrayList4;
    }

    /**
     * Serializes the full list to JSON, encrypts it under a fresh IV chosen by the cipher, and
     * stores the IV followed by the ciphertext as one Base64 string.
     */
    public final void persistCookies(final List cookies) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        final JSONArray jsonArray = new JSONArray();
        for (final Cookie cookie : (List<Cookie>) cookies) {
            jsonArray.put(new JSONObject().put("name", cookie.name).put("value", cookie.value).put("domain", cookie.domain).put("path", cookie.path).put("expires", cookie.expiresAt).put("hostOnly", cookie.hostOnly).put("secure", cookie.secure).put("httpOnly", cookie.httpOnly));
        }
        final Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 1 is ENCRYPT_MODE; with no parameters passed the provider generates the IV, which
        // getIV returns for storage.
        instance.init(1, (Key)getSecretKey());
        final byte[] iv = instance.getIV();
        iv.getClass();
        final String string = jsonArray.toString();
        string.getClass();
        final byte[] bytes = string.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        bytes.getClass();
        final byte[] doFinal = instance.doFinal(bytes);
        doFinal.getClass();
        final int length = iv.length;
        // Builds IV followed by ciphertext; for example, a 12-byte IV and 40 bytes of output give
        // a 52-byte array with the ciphertext starting at offset 12, the layout loadCookies
        // expects.
        final byte[] original = Arrays.copyOf(iv, length + doFinal.length);
        System.arraycopy(doFinal, 0, original, length, doFinal.length);
        final String base64 = Base64.encodeToString(original, 2);
        final boolean commit = this.prefs.edit().putString(this.prefsKey, base64).commit();
        // A failed commit is only logged, and the cache still holds the new jar.
        if (!commit) {
            android.util.Log.e("PluginCookieStore", "无法保存登录状态");
        }
    }
}
