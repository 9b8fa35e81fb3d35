/*
 * The music platforms a song or plugin can come from, each with its key and the name the screens
 * show. MediaUtils.resolveMusicSource maps the many spellings plugins use to one of them; OTHER
 * stands for any platform it does not know.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum MusicSource {
    JOOX("joox", "JOOX"),
    KUWO("kuwo", "酷我音乐"),
    YOUTUBE("youtube", "YouTube"),
    NETEASE("netease", "网易云音乐"),
    YITING("yiting", "一听音乐"),
    QQ("qq", "QQ音乐"),
    BILIBILI("bilibili", "哔哩哔哩"),
    FIVESING("5sing", "5sing音乐"),
    CCTV("cctv", "央视听音"),
    KUGOU("kugou", "酷狗音乐"),
    MIGU("migu", "咪咕音乐"),
    SPOTIFY("spotify", "Spotify"),
    APPLE_MUSIC("applemusic", "苹果音乐"),
    HTQYY("htqyy", "好听轻音乐"),
    QIANQIAN("qianqian", "千千音乐"),
    STREETVOICE("streetvoice", "街声"),
    QISHUI("qishui", "汽水音乐"),
    KUAIYIN("kuaiyin", "快音"),
    MISSEVAN("missevan", "猫耳FM"),
    FANQIE("fanqie", "番茄畅听"),
    LIZHI("lizhi", "荔枝FM"),
    QINGTING("qingting", "蜻蜓FM"),
    LRTS("lrts", "懒人听书"),
    NETEASE_RADIO("neteaseradio", "网易云电台"),
    HUAWEI("huawei", "华为音乐"),
    XIMALAYA("ximalaya", "喜马拉雅"),
    JAMENDO("jamendo", "Jamendo"),
    BOOKAN("bookan", "博看听书"),
    LOCAL("local", "本地音乐"),
    WEBDAV("webdav", "WebDAV"),
    CUSTOM("custom", "自定义"),
    AGGREGATE("aggregate", "聚合音源"),
    OTHER("other", "其他");

    /** All platforms, in declaration order. */
    public static final List<MusicSource> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    public final String key;
    public final String displayName;

    MusicSource(String key, String displayName) {
        this.key = key;
        this.displayName = displayName;
    }
}
