/*
 * Immutable value for one media item: timing, size, tracks, live flag, timestamps, artwork,
 * genres, links and album metadata, with exactly one of a local or remote location. The
 * constructor hands the location check to br2.p, passes images and genres through ImmutableList.copyOf and links
 * through ImmutableList.sortedCopyOf, and keeps every other argument as given. equals and hashCode both cover all
 * twenty fields, so two entries match only when every field matches.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MediaEntry {
    public final String name;
    public final Uri localUri;
    public final Uri remoteUri;
    public final long startTimeMs;
    public final long endTimeMs;
    public final long durationMs;
    public final long SizeBytes;
    /**
     * Holds the very ArrayList reference the caller passed, not a wrapped one, so later changes
     * the caller makes to that list show here and alter equals and hashCode.
     */
    public final List tracks;
    public final boolean isLive;
    public final long createdAt;
    public final long updatedAt;
    /**
     * Set from ImmutableList.copyOf(images); the raw ArrayList argument itself is not kept.
     */
    public final ImmutableList images;
    public final ImmutableList genres;
    /**
     * Built by ImmutableList.sortedCopyOf from the links list together with a LinkOrdering(14) instance.
     */
    public final ImmutableList links;
    public final boolean explicit;
    public final String artist;
    public final String album;
    public final long trackNumber;
    public final long discNumber;
    public final String sourceId;

    /**
     * No argument other than the URI pair is checked: null names, negative times or an end before
     * the start are all stored as given.
     */
    public MediaEntry(String name, Uri localUri, Uri remoteUri, long startTimeMs, long endTimeMs, long durationMs, long SizeBytes,
                       ArrayList tracks, boolean isLive, long createdAt, long updatedAt, ArrayList images, ArrayList genres, ArrayList links,
                            boolean explicit, String artist, String album, long trackNumber, long discNumber, String sourceId) {
        // Exactly one of the two URIs has to be set.
        br2.p((localUri == null || remoteUri == null) && (localUri != null || remoteUri != null));
        this.name = name;
        this.localUri = localUri;
        this.remoteUri = remoteUri;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.durationMs = durationMs;
        this.SizeBytes = SizeBytes;
        this.tracks = tracks;
        this.isLive = isLive;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.images = ImmutableList.copyOf(images);
        this.genres = ImmutableList.copyOf(genres);
        this.links = ImmutableList.sortedCopyOf(new LinkOrdering(14), links);
        this.explicit = explicit;
        this.artist = artist;
        this.album = album;
        this.trackNumber = trackNumber;
        this.discNumber = discNumber;
        this.sourceId = sourceId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other type, including null, reaches the false return; because the class is final, no
        // subclass can be equal.
        if (other instanceof MediaEntry) {
            MediaEntry entry = (MediaEntry) other;
            // Primitive fields are compared first with ==, then reference fields with
            // Objects.equals, which treats two nulls as equal, e.g. two entries with a null
            // localUri and the same remoteUri can match.
            return this.startTimeMs == entry.startTimeMs &&
                    this.endTimeMs == entry.endTimeMs &&
                    this.durationMs == entry.durationMs &&
                    this.SizeBytes == entry.SizeBytes &&
                    this.isLive == entry.isLive &&
                    this.createdAt == entry.createdAt &&
                    this.updatedAt == entry.updatedAt &&
                    this.explicit == entry.explicit &&
                    this.trackNumber == entry.trackNumber &&
                    this.discNumber == entry.discNumber &&
                    Objects.equals(this.name, entry.name) &&
                    Objects.equals(this.localUri, entry.localUri) &&
                    Objects.equals(this.remoteUri, entry.remoteUri) &&
                    Objects.equals(this.tracks, entry.tracks) &&
                    Objects.equals(this.images, entry.images) &&
                    Objects.equals(this.genres, entry.genres) &&
                    Objects.equals(this.links, entry.links) &&
                    Objects.equals(this.artist, entry.artist) &&
                    Objects.equals(this.album, entry.album) &&
                    Objects.equals(this.sourceId, entry.sourceId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boxes the primitives and hashes the same twenty fields that equals compares, in
        // declaration order, so equal entries get equal hashes; Objects.hash accepts null fields.
        return Objects.hash(
                this.name,
                this.localUri,
                this.remoteUri,
                Long.valueOf(this.startTimeMs),
                Long.valueOf(this.endTimeMs),
                Long.valueOf(this.durationMs),
                Long.valueOf(this.SizeBytes),
                this.tracks,
                Boolean.valueOf(this.isLive),
                Long.valueOf(this.createdAt),
                Long.valueOf(this.updatedAt),
                this.images,
                this.genres,
                this.links,
                Boolean.valueOf(this.explicit),
                this.artist,
                this.album,
                Long.valueOf(this.trackNumber),
                Long.valueOf(this.discNumber),
                this.sourceId
        );
    }
}
