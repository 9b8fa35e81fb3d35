/*
 * Stand-in for the media engine's media item: one entry of the player's queue, with its media id,
 * its source (the URI to open and its MIME type; null for an item that can't be played yet), its
 * title and artist, and extras. It travels in a Bundle between controller and session.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.Objects;

public class ItemInfo {
    /** Where an item's bytes come from. */
    public static final class Source {
        public final Uri uri;
        public final String mimeType;

        public Source(Uri uri, String mimeType) {
            this.uri = uri;
            this.mimeType = mimeType;
        }
    }

    public final String mediaId;
    public final Source source;
    /** The source under the name the media source factories use. */
    public final Source localConfig;
    public final String title;
    public final String artist;
    public final Bundle extras;

    public ItemInfo(String mediaId, Uri uri, String mimeType, String title, String artist, Bundle extras) {
        this.mediaId = mediaId == null ? "" : mediaId;
        this.source = uri == null ? null : new Source(uri, mimeType);
        this.localConfig = source;
        this.title = title;
        this.artist = artist;
        this.extras = extras == null ? new Bundle() : extras;
    }

    public ItemInfo(String mediaId, Uri uri) {
        this(mediaId, uri, null, null, null, null);
    }

    /** The media id under the name the gapless append reads it (MediaItemResolver). */
    public String getId() {
        return mediaId;
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    /** A copy of an item with another media id (the engine's MediaItem.Builder). */
    public static final class Builder {
        public String id;
        private final ItemInfo from;

        Builder(ItemInfo from) {
            this.from = from;
            this.id = from.mediaId;
        }

        public ItemInfo build() {
            return new ItemInfo(id, from.source == null ? null : from.source.uri, from.source == null ? null : from.source.mimeType,
                    from.title, from.artist, from.extras);
        }
    }

    public static ItemInfo fromUri(String uri) {
        return new ItemInfo(uri, Uri.parse(uri));
    }

    public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putString("mediaId", mediaId);
        if (source != null) {
            b.putString("uri", source.uri.toString());
            b.putString("mimeType", source.mimeType);
        }
        b.putString("title", title);
        b.putString("artist", artist);
        b.putBundle("extras", extras);
        return b;
    }

    public static ItemInfo fromBundle(int version, Bundle b) {
        String uri = b.getString("uri");
        return new ItemInfo(b.getString("mediaId"), uri == null ? null : Uri.parse(uri), b.getString("mimeType"),
                b.getString("title"), b.getString("artist"), b.getBundle("extras"));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemInfo)) return false;
        ItemInfo other = (ItemInfo) o;
        return mediaId.equals(other.mediaId)
                && Objects.equals(source == null ? null : source.uri, other.source == null ? null : other.source.uri);
    }

    @Override
    public int hashCode() {
        return mediaId.hashCode();
    }

    @Override
    public String toString() {
        return "ItemInfo(" + mediaId + ", " + (source == null ? null : source.uri) + ")";
    }
}
