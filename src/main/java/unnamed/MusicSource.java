/*
 * The music platforms a song or plugin can come from, each with its key and the name the screens
 * show. resolveMusicSource maps the many spellings plugins use to one of them; OTHER
 * stands for any platform it does not know.
 */
package unnamed;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import kotlin.Result.Failure;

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

    /**
     * 将播放器或插件里的音乐来源字符串统一归一成内部 {@link MusicSource}。
     * <p>
     * 处理顺序是：
     * <ol>
     *     <li>先按常见歌源 ID 做精确映射；</li>
     *     <li>再对 URL 做宿主名与路径规则兜底识别；</li>
     *     <li>最后才退回 OTHER。</li>
     * </ol>
     *
     * @param candidates 候选来源字符串，按顺序逐个尝试
     * @return 匹配到的音乐来源；无法识别时返回 {@link MusicSource#OTHER}
     */
    public static MusicSource resolveMusicSource(String... candidates) {
        String lowerCase;
        MusicSource musicSource;
        // Each candidate goes through both the alias table and the URL rules before the next one
        // is tried, and the first hit returns, so earlier candidates take priority. A null element
        // throws at length().
        for (String str : candidates) {
            if (str.length() != 0) {
                // Trimming and Locale.ROOT lowercasing make "  Custom " hit the "custom" case. A
                // candidate that was only whitespace becomes empty and is skipped by the check
                // below.
                lowerCase = StringUtils.trim(str).toString().toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                if (lowerCase.length() != 0) {
                    // Case labels must be trimmed lowercase to ever match the normalised input.
                    // Duplicate labels would not compile, so each alias belongs to exactly one
                    // source.
                    switch (lowerCase) {
                        case "joox":
                            musicSource = MusicSource.JOOX;
                            break;
                        case "kw":
                        case "coowoo":
                        case "\u9177\u6211":
                        case "\u9177\u6211\u97f3\u4e50":
                        case "kuwo":
                            musicSource = MusicSource.KUWO;
                            break;
                        case "yt":
                        case "youtube":
                        case "ytmusic":
                        case "youtube music":
                            musicSource = MusicSource.YOUTUBE;
                            break;
                        case "wy":
                        case "\u7f51\u6613\u4e91":
                        case "\u7f51\u6613\u4e91\u97f3\u4e50":
                        case "neteasecloudmusic":
                        case "net_easy":
                        case "netease":
                            musicSource = MusicSource.NETEASE;
                            break;
                        case "yiting":
                        case "1ting":
                        case "\u4e00\u542c":
                        case "\u4e00\u542c\u97f3\u4e50":
                            musicSource = MusicSource.YITING;
                            break;
                        case "tx":
                        case "qq":
                        case "qq_wx":
                        case "qq_music":
                        case "qqmusic":
                        case "qq\u97f3\u4e50":
                            musicSource = MusicSource.QQ;
                            break;
                        case "b\u7ad9":
                        case "\u54d4\u54e9\u54d4\u54e9":
                        case "bilibili":
                        case "bili":
                            musicSource = MusicSource.BILIBILI;
                            break;
                        case "5sing":
                        case "5sing\u97f3\u4e50":
                        case "\u6211\u7231\u97f3\u4e50":
                        case "\u539f\u521b\u97f3\u4e50\u57fa\u5730":
                            musicSource = MusicSource.FIVESING;
                            break;
                        case "cctv":
                        case "\u592e\u89c6\u542c\u97f3":
                        case "cctv\u542c\u97f3":
                            musicSource = MusicSource.CCTV;
                            break;
                        case "kg":
                        case "\u9177\u72d7":
                        case "kugou":
                        case "\u9177\u72d7\u97f3\u4e50":
                            musicSource = MusicSource.KUGOU;
                            break;
                        case "migu":
                        case "mg":
                        case "\u54aa\u5495":
                        case "\u54aa\u5495\u97f3\u4e50":
                            musicSource = MusicSource.MIGU;
                            break;
                        case "sp":
                        case "spotify":
                            musicSource = MusicSource.SPOTIFY;
                            break;
                        case "applemusic":
                        case "apple music":
                        case "apple-music":
                        case "\u82f9\u679c\u97f3\u4e50":
                            musicSource = MusicSource.APPLE_MUSIC;
                            break;
                        case "htqyy":
                        case "\u597d\u542c\u8f7b\u97f3\u4e50":
                            musicSource = MusicSource.HTQYY;
                            break;
                        case "taihe":
                        case "qianqian":
                        case "\u5343\u5343":
                        case "\u5343\u5343\u97f3\u4e50":
                        case "\u767e\u5ea6\u97f3\u4e50":
                            musicSource = MusicSource.QIANQIAN;
                            break;
                        case "streetvoice":
                        case "street voice":
                        case "\u8857\u58f0":
                        case "\u8857\u8072":
                            musicSource = MusicSource.STREETVOICE;
                            break;
                        case "\u6c7d\u6c34":
                        case "\u6c7d\u6c34\u97f3\u4e50":
                        case "soda":
                        case "qishui":
                            musicSource = MusicSource.QISHUI;
                            break;
                        case "\u5feb\u97f3":
                        case "kuaiyin":
                            musicSource = MusicSource.KUAIYIN;
                            break;
                        case "missevan":
                        case "m\u7ad9":
                        case "maoer":
                        case "\u732b\u8033":
                        case "\u732b\u8033fm":
                            musicSource = MusicSource.MISSEVAN;
                            break;
                        case "fanqie":
                        case "\u756a\u8304":
                        case "\u756a\u8304\u542c\u4e66":
                        case "\u756a\u8304\u7545\u542c":
                            musicSource = MusicSource.FANQIE;
                            break;
                        case "\u8354\u679d":
                        case "\u8354\u679dfm":
                        case "lizhi fm":
                        case "lizhi":
                            musicSource = MusicSource.LIZHI;
                            break;
                        case "\u672c\u5730":
                        case "\u672c\u5730\u97f3\u4e50":
                        case "local":
                            musicSource = MusicSource.LOCAL;
                            break;
                        case "custom":
                            musicSource = MusicSource.CUSTOM;
                            break;
                        case "aggregate":
                        case "aggregator":
                        case "\u805a\u5408\u97f3\u6e90":
                        case "\u805a\u5408":
                        case "agg":
                            musicSource = MusicSource.AGGREGATE;
                            break;
                        case "qingting":
                        case "qingtingfm":
                        case "\u873b\u8713":
                        case "\u873b\u8713fm":
                            musicSource = MusicSource.QINGTING;
                            break;
                        case "lrts":
                        case "\u61d2\u4eba\u542c\u4e66":
                        case "\u61d2\u4eba\u7545\u542c":
                            musicSource = MusicSource.LRTS;
                            break;
                        case "neteaseradio":
                        case "netease-radio":
                        case "\u7f51\u6613\u4e91\u7535\u53f0":
                        case "\u7f51\u6613\u7535\u53f0":
                            musicSource = MusicSource.NETEASE_RADIO;
                            break;
                        case "huawei":
                        case "huaweimusic":
                        case "huawei music":
                        case "\u534e\u4e3a\u97f3\u4e50":
                        case "huawei-music":
                            musicSource = MusicSource.HUAWEI;
                            break;
                        case "webdav":
                            musicSource = MusicSource.WEBDAV;
                            break;
                        case "ximalaya":
                        case "\u559c\u9a6c\u62c9\u96c5":
                        case "\u559c\u9a6c\u62c9\u96c5fm":
                            musicSource = MusicSource.XIMALAYA;
                            break;
                        case "jamendo":
                            musicSource = MusicSource.JAMENDO;
                            break;
                        case "bookan":
                        case "\u535a\u770b":
                        case "\u535a\u770b\u542c\u4e66":
                        case "bokantingshu":
                            musicSource = MusicSource.BOOKAN;
                            break;
                        default:
                            // null means no alias matched, which lets the URL rules below run on
                            // this same candidate.
                            musicSource = null;
                            break;
                    }
                    if (musicSource != null) {
                        return musicSource;
                    }
                    // Only strings that contain "://" or start with "//" are parsed as URIs. A
                    // plain word that missed the table moves straight on to the next candidate.
                    if (StringUtils.contains(lowerCase, "://", false) || StringChecks.startsWith(lowerCase, "//", false)) {
                        Object uri;
                        // A parse error is captured in a Failure instead of propagating, so a
                        // malformed URL only skips this candidate.
                        try {
                            uri = new URI(lowerCase);
                        } catch (Throwable error) {
                            uri = new Failure(error);
                        }
                        URI result = (URI) (uri instanceof Failure ? null : uri);
                        if (result != null) {
                            String host = result.getHost();
                            // A URI without a parsable host skips the candidate.
                            if (host != null) {
                                String hostName = host.toLowerCase(Locale.ROOT);
                                hostName.getClass();
                                String path = result.getPath();
                                // A missing path counts as empty, so the file-name test below
                                // always has a string to work on.
                                if (path == null) {
                                    path = "";
                                }
                                // 插件文件名形如 agg-source.plugin.v*.js 时直接视为聚合源
                                String fileName = StringUtils.substringAfterLast(path, '/', path);
                                // substringAfterLast falls back to the whole path when the path
                                // has no slash. The plugin-name test runs before every host rule,
                                // so a matching file name yields AGGREGATE whatever host serves
                                // it.
                                if (!StringChecks.startsWith(fileName, "agg-source.plugin.v", false) || !StringChecks.endsWith(fileName, ".js", false)) {
                                    // Host rules run in this order and each one accepts subdomains
                                    // through hostMatches. The FIVESING check must stay ahead of
                                    // the KUGOU check because its host lies under the KUGOU domain
                                    // and would otherwise resolve to KUGOU.
                                    if (hostMatches(hostName, "y.qq.com") || hostMatches(hostName, "music.qq.com")) {
                                        musicSource = MusicSource.QQ;
                                    } else if (!hostMatches(hostName, "music.163.com") && !hostMatches(hostName, "163cn.tv")) {
                                        if (hostMatches(hostName, "5sing.kugou.com")) {
                                            musicSource = MusicSource.FIVESING;
                                        } else if (hostMatches(hostName, "kugou.com")) {
                                            musicSource = MusicSource.KUGOU;
                                        } else if (hostMatches(hostName, "music.douyin.com") || hostMatches(hostName, "qishui.com")) {
                                            musicSource = MusicSource.QISHUI;
                                        } else if (hostMatches(hostName, "kuwo.cn")) {
                                            musicSource = MusicSource.KUWO;
                                        } else if (hostMatches(hostName, "migu.cn")) {
                                            musicSource = MusicSource.MIGU;
                                        } else if (!hostMatches(hostName, "bilibili.com") && !hostMatches(hostName, "b23.tv")) {
                                            if (hostMatches(hostName, "spotify.com")) {
                                                musicSource = MusicSource.SPOTIFY;
                                            } else if (!hostMatches(hostName, "youtube.com") && !hostMatches(hostName, "youtu.be")) {
                                                if (hostMatches(hostName, "joox.com")) {
                                                    musicSource = MusicSource.JOOX;
                                                } else {
                                                    // 未命中时继续尝试下一个候选值
                                                    musicSource = null;
                                                }
                                            } else {
                                                musicSource = MusicSource.YOUTUBE;
                                            }
                                        } else {
                                            musicSource = MusicSource.BILIBILI;
                                        }
                                    } else {
                                        musicSource = MusicSource.NETEASE;
                                    }
                                } else {
                                    musicSource = MusicSource.AGGREGATE;
                                }
                                // musicSource is null here only when no host rule matched, and the
                                // loop then goes on to the next candidate.
                                if (musicSource != null) {
                                    return musicSource;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when the array is empty, every candidate is empty, or no rule matches any
        // candidate.
        return MusicSource.OTHER;
    }

    public static final boolean hostMatches(String host, String domain) {
        // Matches the domain itself or any subdomain of it. The leading dot stops a host that
        // merely ends in the same letters: "a.b.c" matches domain "b.c", but "ab.c" does not,
        // because it lacks the suffix ".b.c". Callers pass a host that is already lowercased.
        return host.equals(domain) || StringChecks.endsWith(host, ".".concat(domain), false);
    }
}
