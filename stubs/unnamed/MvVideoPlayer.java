/*
 * Stand-in for the media engine's video player and its builder pieces under the short names the MV
 * screen (MvPlayerKt) reaches them by: wt0 the player, gt0 its builder, ge0 the media source
 * factory, go/va2 a media source and a merged (video + audio) source, q52 the media item maker,
 * bk the audio attributes, ld0/bu4/ee0 the HTTP and data-source factories the chain is built from.
 * Playing a video is a device: wt0 plays nothing. It is the engine's player core (PrefsWrapper)
 * under the MV screen's names, so it keeps the state the screen reads — position, duration,
 * playing, speed, volume, repeat — and drives it from its calls; the video stream is opened only
 * to learn that it can be read and how long it is, and the audio stream of a merged source goes
 * along unopened. Track-selection parameters are an inert record.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;


/** The player's builder: the short-named fields are the media source supplier (d), audio attributes (k), audio focus (l), noisy handling (o) and built (E). */
class gt0 extends PlayerBuilder {
    public Object d;
    public bk k;
    public boolean l;
    public boolean o;
    public boolean E;

    public gt0(Context context) {
        super(context);
    }

    /** Carries the short-named settings over to the builder's own. */
    PlayerBuilder apply() {
        handleAudioFocus = l;
        handleAudioBecomingNoisy = o;
        return this;
    }
}

/** The audio attributes (content type, flags, usage, ...): a record. */
class bk {
    public final int contentType;
    public final int flags;
    public final int usage;

    public bk(int contentType, int flags, int usage, int allowedCapture, int spatialization, boolean a, boolean b) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }
}

/** Media items from a URL. */
final class q52 {
    private q52() {
    }

    static ItemInfo c(String url) {
        return ItemInfo.fromUri(url);
    }
}

/** A media source: the item it opens. */
class go {
    public final ItemInfo item;

    public go(ItemInfo item) {
        this.item = item;
    }
}

/** Sources played together (video and audio): the player opens the first one's item. */
final class va2 extends go {
    public final go[] parts;

    public va2(boolean adjustPeriodTimeOffsets, boolean clipDurations, go... parts) {
        super(parts[0].item);
        this.parts = parts;
    }
}

/** The media source factory: one source per item (c); g sets the data-source factory it reads through. */
class ge0 extends ContextHandle {
    public final Context context;
    public bu4 dataSourceFactory;

    public ge0(Context context) {
        this.context = context;
    }

    public ge0 g(bu4 factory) {
        dataSourceFactory = factory;
        return this;
    }

    public go c(ItemInfo item) {
        return new go(item);
    }
}

/** The builder's media source supplier (kind, factory). */
class ee0 {
    public final int kind;
    public final ge0 factory;

    public ee0(int kind, ge0 factory) {
        this.kind = kind;
        this.factory = factory;
    }
}

/** The data-source factory over an upstream (HTTP) factory. */
class bu4 {
    public final Context context;
    public final Object upstream;

    public bu4(Context context, Object upstream) {
        this.context = context;
        this.upstream = upstream;
    }
}

/** The HTTP data-source factory's builder: c allows cross-protocol redirects, f sets the transfer listener. */
class ld0 {
    public boolean crossProtocolRedirects;
    public Object transferListener;

    public ld0(int kind) {
    }

    public ld0 c() {
        crossProtocolRedirects = true;
        return this;
    }

    public ld0 f(Object listener) {
        transferListener = listener;
        return this;
    }
}

/** Track-selection parameters and their builder (each step keeps the record; b builds). */
class MvTrackParams {
    MvTrackParams copy() {
        return new MvTrackParams();
    }

    public MvTrackParams a() { return this; }

    public MvTrackParams b() { return this; }

    public MvTrackParams f() { return this; }

    public MvTrackParams g() { return this; }

    public MvTrackParams h() { return this; }

    public MvTrackParams i() { return this; }
}
