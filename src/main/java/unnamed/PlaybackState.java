/*
 * Immutable snapshot of a play queue: the songs, current index and position, the radio flag with
 * its recent list, the shuffle order, and whether playback finished. Equality and hashing cover
 * all seven fields, and toString prints them under the label PlaybackResume.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackState {
    public final int index;
    public final boolean radio;
    public final List radioRecent;
    public final List shuffleOrder;
    public final List songs;
    public final long position;
    public final boolean finished;

    public PlaybackState(List songs, int index, long position, boolean radio, List radioRecent, List shuffleOrder, boolean finished) {
        this.songs = songs;
        this.index = index;
        this.position = position;
        this.radio = radio;
        this.radioRecent = radioRecent;
        this.shuffleOrder = shuffleOrder;
        this.finished = finished;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackState)) {
            return false;
        }
        PlaybackState playbackState = (PlaybackState) obj;
        // Lists are compared through Intrinsics.areEqual and the other fields with ==, so two
        // states are equal only when every field matches.
        return Intrinsics.areEqual(this.songs, playbackState.songs) && this.index == playbackState.index && this.position == playbackState.position && this.radio == playbackState.radio && Intrinsics.areEqual(this.radioRecent, playbackState.radioRecent) && Intrinsics.areEqual(this.shuffleOrder, playbackState.shuffleOrder) && this.finished == playbackState.finished;
    }

    @Override
    public final int hashCode() {
        // songs is dereferenced directly here, so hashCode needs a non-null song list, while
        // radioRecent and shuffleOrder are added the same way as the other fields.
        int result = (this.songs.hashCode() * 31 + this.index) * 31;
        long position = this.position;
        // Booleans contribute 1231 or 1237, the same values Boolean.hashCode uses. Each step
        // multiplies the running hash by 31 before adding the next field.
        return ((((result + (int) (position ^ (position >>> 32))) * 31 + (this.radio ? 1231 : 1237)) * 31 + this.radioRecent.hashCode()) * 31 + this.shuffleOrder.hashCode()) * 31
                + (this.finished ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        List songs = this.songs;
        int index = this.index;
        long position = this.position;
        boolean radio = this.radio;
        List radioRecent = this.radioRecent;
        List shuffleOrder = this.shuffleOrder;
        boolean finished = this.finished;
        // The printed prefix is PlaybackResume rather than the class name, so logs show that
        // label.
        StringBuilder sb = new StringBuilder("PlaybackResume(songs=");
        sb.append(songs);
        sb.append(", index=");
        sb.append(index);
        sb.append(", position=");
        sb.append(position);
        sb.append(", radio=");
        sb.append(radio);
        sb.append(", radioRecent=");
        sb.append(radioRecent);
        sb.append(", shuffleOrder=");
        sb.append(shuffleOrder);
        sb.append(", finished=");
        sb.append(finished);
        sb.append(")");
        return sb.toString();
    }
}
