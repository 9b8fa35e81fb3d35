/*
 * Stand-in for a plugin author's music site, for tries and tests: a small HTTP server on
 * 127.0.0.1 (a free port) that serves one sample source plugin and the content it answers with.
 * The catalogue is a few generated songs in two playlists; /sample-plugin.js is the plugin
 * script (its version can be asked for with ?version=), written against the plugin host page's
 * API (module.exports, env, http) and pointing back at this server. The server searches the
 * catalogue by keyword and type, pages lists, renders each song's audio as a short WAV tone of its
 * own pitch and its lyric as timed LRC lines. A search for "fail" answers 500, so that the plugin
 * throws. The plugin's one config field (userVariables), a token, goes into its stream
 * addresses, and its account (getAccountInfo) is logged in while a token is set; a QR login
 * (getLoginSession, pollLoginStatus on /login/<session>) is confirmed at its second poll and hands
 * back a token. The same server also stands in for the app's release site (/release/latest, a release
 * feed, and /release/prism.apk, the package it names); startHttps serves it all over HTTPS, as the
 * update check requires. No outside address is ever called.
 */
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SamplePluginServer {
    /** id, title, artist, album, playlist */
    private static final String[][] SONGS = {
            {"s1", "晨光序曲", "林晓", "晨光", "p1"},
            {"s2", "海边的风", "林晓", "晨光", "p1"},
            {"s3", "夜行列车", "周远", "夜行", "p2"},
            {"s4", "城市灯火", "周远", "夜行", "p2"},
            {"s5", "山间小路", "林晓", "晨光", "p1"},
            {"s6", "星空信笺", "周远", "夜行", "p2"},
    };
    private static final String[][] PLAYLISTS = {{"p1", "清晨歌单", "轻松"}, {"p2", "夜晚歌单", "安静"}};
    private static final int PAGE_SIZE = 4;

    private final HttpServer server;

    private SamplePluginServer(HttpServer server) {
        this.server = server;
    }

    public static SamplePluginServer start() throws IOException {
        return serve(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
    }

    /** The same site over HTTPS, with the given TLS context (its certificate names 127.0.0.1). */
    public static SamplePluginServer startHttps(SSLContext tls) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        return serve(server);
    }

    private static SamplePluginServer serve(HttpServer server) {
        SamplePluginServer sample = new SamplePluginServer(server);
        server.createContext("/", sample::handle);
        server.start();
        return sample;
    }

    public String baseUrl() {
        return (server instanceof HttpsServer ? "https" : "http") + "://127.0.0.1:" + server.getAddress().getPort();
    }

    public String pluginUrl() {
        return baseUrl() + "/sample-plugin.js";
    }

    public void stop() {
        server.stop(0);
    }

    /** Polls seen per QR login session. */
    private final Map<String, Integer> loginPolls = new java.util.concurrent.ConcurrentHashMap<>();

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
            if (path.equals("/sample-plugin.js")) {
                send(exchange, 200, "application/javascript", pluginScript(query.getOrDefault("version", "1.0.0")));
            } else if (path.equals("/search")) {
                String keyword = query.getOrDefault("q", "");
                if (keyword.equals("fail")) {
                    send(exchange, 500, "text/plain", "search failed");
                    return;
                }
                send(exchange, 200, "application/json", search(keyword, query.getOrDefault("type", "music"), page).toString());
            } else if (path.startsWith("/song/") && path.endsWith(".wav")) {
                String[] song = song(path.substring(6, path.length() - 4));
                exchange.getResponseHeaders().set("Set-Cookie", "sample_listen=" + song[0] + "; Path=/");
                send(exchange, 200, "audio/wav", wav(song));
            } else if (path.startsWith("/lyric/")) {
                send(exchange, 200, "text/plain; charset=utf-8", lyric(song(path.substring(7))).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/playlist/")) {
                send(exchange, 200, "application/json", playlist(path.substring(10), page).toString());
            } else if (path.equals("/toplists")) {
                JSONArray group = new JSONArray();
                for (String[] list : PLAYLISTS) {
                    group.put(sheet(list));
                }
                send(exchange, 200, "application/json", new JSONArray().put(new JSONObject().put("title", "示例榜单").put("data", group)).toString());
            } else if (path.equals("/tags")) {
                JSONArray tags = new JSONArray();
                for (String[] list : PLAYLISTS) {
                    tags.put(new JSONObject().put("id", list[2]).put("title", list[2]));
                }
                send(exchange, 200, "application/json", new JSONObject().put("pinned", tags)
                        .put("data", new JSONArray().put(new JSONObject().put("title", "心情").put("data", tags))).toString());
            } else if (path.equals("/sheets")) {
                JSONArray sheets = new JSONArray();
                for (String[] list : PLAYLISTS) {
                    if (list[2].equals(query.get("tag"))) {
                        sheets.put(sheet(list));
                    }
                }
                send(exchange, 200, "application/json", new JSONObject().put("isEnd", true).put("data", sheets).toString());
            } else if (path.startsWith("/album/") || path.startsWith("/artist/")) {
                boolean album = path.startsWith("/album/");
                String name = URLDecoder.decode(path.substring(album ? 7 : 8), "UTF-8");
                List<JSONObject> songs = new ArrayList<>();
                for (String[] song : SONGS) {
                    if (song[album ? 3 : 2].equals(name)) {
                        songs.add(musicItem(song));
                    }
                }
                send(exchange, 200, "application/json", page(songs, page, album ? "musicList" : "data").toString());
            } else if (path.startsWith("/login/")) {
                // A QR login session: the first poll finds the code scanned, the next confirmed.
                String session = path.substring(7);
                int polls = loginPolls.merge(session, 1, Integer::sum);
                send(exchange, 200, "application/json", (polls < 2
                        ? new JSONObject().put("state", "scanned").put("message", "已扫码，请在手机确认")
                        : new JSONObject().put("state", "confirmed").put("variables", new JSONObject().put("token", "qr-" + session))).toString());
            } else if (path.equals("/release/latest")) {
                send(exchange, 200, "application/json", release(query.getOrDefault("version", "1.1.0"), query.containsKey("tamper")).toString());
            } else if (path.equals("/release/prism.apk")) {
                byte[] pkg = releasePackage(query.getOrDefault("version", "1.1.0"));
                if (query.containsKey("tamper")) {
                    pkg[pkg.length / 2] ^= 1;
                }
                send(exchange, 200, "application/vnd.android.package-archive", pkg);
            } else {
                send(exchange, 404, "text/plain", "not found");
            }
        } catch (IllegalArgumentException | JSONException bad) {
            send(exchange, 400, "text/plain", String.valueOf(bad.getMessage()));
        } finally {
            exchange.close();
        }
    }

    private static JSONObject search(String keyword, String type, int page) throws JSONException {
        String key = keyword.toLowerCase(Locale.ROOT);
        List<JSONObject> found = new ArrayList<>();
        Map<String, Boolean> seen = new HashMap<>();
        for (String[] song : SONGS) {
            boolean hit = key.isEmpty() || (song[1] + " " + song[2] + " " + song[3]).toLowerCase(Locale.ROOT).contains(key);
            if (!hit) {
                continue;
            }
            switch (type) {
                case "album":
                    if (seen.put(song[3], true) == null) {
                        found.add(new JSONObject().put("id", song[3]).put("title", song[3]).put("artist", song[2]).put("platform", "示例音源"));
                    }
                    break;
                case "artist":
                    if (seen.put(song[2], true) == null) {
                        found.add(new JSONObject().put("id", song[2]).put("name", song[2]).put("platform", "示例音源"));
                    }
                    break;
                case "sheet":
                    for (String[] list : PLAYLISTS) {
                        if (list[0].equals(song[4]) && seen.put(list[0], true) == null) {
                            found.add(sheet(list));
                        }
                    }
                    break;
                default:
                    found.add(musicItem(song));
            }
        }
        return page(found, page, "data");
    }

    private static JSONObject playlist(String id, int page) throws JSONException {
        for (String[] list : PLAYLISTS) {
            if (list[0].equals(id)) {
                List<JSONObject> songs = new ArrayList<>();
                for (String[] song : SONGS) {
                    if (song[4].equals(id)) {
                        songs.add(musicItem(song));
                    }
                }
                return page(songs, page, "musicList").put("sheetItem", sheet(list));
            }
        }
        throw new IllegalArgumentException("no playlist " + id);
    }

    private static JSONObject page(List<JSONObject> items, int page, String key) throws JSONException {
        JSONArray data = new JSONArray();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(items.size(), from + PAGE_SIZE); i++) {
            data.put(items.get(i));
        }
        return new JSONObject().put("isEnd", from + PAGE_SIZE >= items.size()).put(key, data);
    }

    private static JSONObject sheet(String[] list) throws JSONException {
        int count = 0;
        for (String[] song : SONGS) {
            count += song[4].equals(list[0]) ? 1 : 0;
        }
        return new JSONObject().put("id", list[0]).put("title", list[1]).put("description", list[2])
                .put("worksNum", count).put("platform", "示例音源");
    }

    private static JSONObject musicItem(String[] song) throws JSONException {
        return new JSONObject().put("id", song[0]).put("title", song[1]).put("artist", song[2])
                .put("album", song[3]).put("duration", 2).put("platform", "示例音源");
    }

    private static String[] song(String id) {
        for (String[] song : SONGS) {
            if (song[0].equals(id)) {
                return song;
            }
        }
        throw new IllegalArgumentException("no song " + id);
    }

    /** Two seconds of a sine tone, 8 kHz mono 16-bit PCM, its pitch set by the song's place. */
    private static byte[] wav(String[] song) {
        int rate = 8000;
        int samples = rate * 2;
        double pitch = 220.0 * Math.pow(2, (song[0].charAt(1) - '1') / 12.0);
        ByteBuffer out = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        out.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        out.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        out.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            out.putShort((short) (Math.sin(2 * Math.PI * pitch * i / rate) * 8000));
        }
        return out.array();
    }

    /**
     * The app's release of this version as a release feed gives it: its tag, notes, page and one
     * package asset with its address, size and SHA-256. With tamper, the package served differs
     * from the one announced by one bit.
     */
    private JSONObject release(String version, boolean tamper) throws JSONException {
        byte[] pkg = releasePackage(version);
        StringBuilder sha = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("SHA-256").digest(pkg)) {
                sha.append(String.format("%02x", b));
            }
        } catch (NoSuchAlgorithmException impossible) {
            throw new AssertionError(impossible);
        }
        JSONObject asset = new JSONObject().put("name", "prism-" + version + ".apk").put("size", pkg.length)
                .put("digest", "sha256:" + sha)
                .put("browser_download_url", baseUrl() + "/release/prism.apk?version=" + version + (tamper ? "&tamper=1" : ""));
        return new JSONObject().put("tag_name", "v" + version).put("body", "示例版本 " + version)
                .put("html_url", baseUrl() + "/release").put("published_at", "2026-12-01T00:00:00Z")
                .put("assets", new JSONArray().put(asset));
    }

    /** The package file of a version: 192 KiB of bytes made from the version, starting as a zip does. */
    private static byte[] releasePackage(String version) {
        byte[] pkg = new byte[192 * 1024];
        int seed = version.hashCode();
        for (int i = 0; i < pkg.length; i++) {
            pkg[i] = (byte) (i * 31 + seed);
        }
        pkg[0] = 'P';
        pkg[1] = 'K';
        pkg[2] = 3;
        pkg[3] = 4;
        return pkg;
    }

    private static String lyric(String[] song) {
        return "[ti:" + song[1] + "]\n[ar:" + song[2] + "]\n[00:00.00]" + song[1] + "\n[00:00.80]" + song[2]
                + " - " + song[3] + "\n[00:01.60]" + "（示例歌词）\n";
    }

    private String pluginScript(String version) {
        return "var BASE = " + JSONObject.quote(baseUrl()) + ";\n" + PLUGIN.replace("@VERSION@", version);
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type.contains("charset") || type.startsWith("audio") || type.endsWith("archive") ? type : type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException impossible) {
                throw new AssertionError(impossible);
            }
        }
        return out;
    }

    /** The sample plugin, as its author would publish it; BASE is prepended when served. */
    private static final String PLUGIN = """
            function getJson(path) {
              return http({ url: BASE + path, timeout: 10000 }).then(function (res) {
                if (res.status !== 200) throw new Error('示例音源请求失败：HTTP ' + res.status);
                return JSON.parse(res.body);
              });
            }
            module.exports = {
              platform: '示例音源',
              version: '@VERSION@',
              author: 'Prism',
              srcUrl: BASE + '/sample-plugin.js',
              supportedSearchType: ['music', 'album', 'artist', 'sheet'],
              supportedQualities: ['standard'],
              search: function (query, page, type) {
                return getJson('/search?q=' + encodeURIComponent(query) + '&page=' + page + '&type=' + (type || 'music'));
              },
              userVariables: [{ key: 'token', name: '访问令牌' }],
              getMediaSource: function (musicItem, quality) {
                var token = env.getUserVariables().token;
                return { url: BASE + '/song/' + musicItem.id + '.wav' + (token ? '?token=' + encodeURIComponent(token) : ''),
                         quality: quality || 'standard' };
              },
              getLyric: function (musicItem) {
                return http({ url: BASE + '/lyric/' + musicItem.id }).then(function (res) {
                  return { rawLrc: res.body };
                });
              },
              getMusicSheetInfo: function (sheet, page) {
                return getJson('/playlist/' + sheet.id + '?page=' + (page || 1));
              },
              getAlbumInfo: function (album, page) {
                return getJson('/album/' + encodeURIComponent(album.title || album.id) + '?page=' + (page || 1));
              },
              getArtistWorks: function (artist, page, type) {
                return getJson('/artist/' + encodeURIComponent(artist.name || artist.id) + '?page=' + (page || 1));
              },
              getTopLists: function () { return getJson('/toplists'); },
              getTopListDetail: function (item, page) {
                return getJson('/playlist/' + item.id + '?page=' + (page || 1));
              },
              getRecommendSheetTags: function () { return getJson('/tags'); },
              getRecommendSheetsByTag: function (tag, page) {
                return getJson('/sheets?tag=' + encodeURIComponent(tag.id) + '&page=' + (page || 1));
              },
              importMusicSheet: function (url) {
                var id = String(url).split('/').pop();
                return getJson('/playlist/' + id).then(function (r) { return r.musicList; });
              },
              getLoginSession: function () {
                var session = 's' + Date.now();
                return { qrText: BASE + '/login/' + session, session: session, expiresIn: 120 };
              },
              pollLoginStatus: function (session) { return getJson('/login/' + session); },
              getAccountInfo: function () {
                var token = env.getUserVariables().token;
                return token ? { status: 'authenticated', profile: { nickname: '示例用户', id: token } }
                             : { status: 'unauthenticated' };
              }
            };
            """;
}
