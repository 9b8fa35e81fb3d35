/*
 * An immutable snapshot of the app update flow: the release found, a status message, whether a
 * check or download is running, download progress in bytes received out of total, the ready file,
 * and the skip, remind and failure flags. New states are made with copy, in which each mask bit
 * keeps the old value of one field. equals, hashCode and toString cover all ten fields.
 */
package unnamed;

import java.io.File;

/**
 * 更新状态
 *
 * @param release 更新版本信息
 * @param message 更新信息
 * @param checking 检查更新
 * @param downloading 下载更新
 * @param downloadFailed 下载失败
 */
public final class AppUpdateState {
    public final ReleaseInfo release;
    public final String message;
    public final boolean checking;
    public final boolean downloading;
    /**
     * received and total hold the download progress; both start at 0 in the masked constructor.
     */
    public final long received;
    public final long total;
    /**
     * Stays null until a file is ready.
     */
    public final File ready;
    public final boolean skipped;
    public final boolean remind;
    public final boolean downloadFailed;

    public AppUpdateState(ReleaseInfo release, String message, boolean checking, boolean downloading, long received, long total, File ready, boolean skipped, boolean remind, boolean downloadFailed) {
        this.release = release;
        this.message = message;
        this.checking = checking;
        this.downloading = downloading;
        this.received = received;
        this.total = total;
        this.ready = ready;
        this.skipped = skipped;
        this.remind = remind;
        this.downloadFailed = downloadFailed;
    }

    // mask 中置位的参数使用默认值
    public AppUpdateState(ReleaseInfo release, String message, File ready, boolean skipped, boolean remind, int mask) {
        // Bits 1, 2, 64 and 128 replace release, message, ready and skipped with their defaults.
        // checking, downloading and downloadFailed always start false, and received and total
        // always start at 0, while remind is always taken from the argument. Example: mask 3 gives
        // a null release and the default prompt text.
        this((mask & 1) != 0 ? null : release,
                (mask & 2) != 0 ? "可检查新版本并查看更新说明" : message,
                false, false, 0L, 0L,
                (mask & 64) != 0 ? null : ready,
                (mask & 128) != 0 ? false : skipped,
                remind, false);
    }

    /**
     * True while either a check or a download runs; the other flags are not read.
     */
    /** Whether a release is there to install (found, and not skipped). */
    public final boolean isAvailable() {
        return this.release != null && !this.skipped;
    }

    public final boolean isActive() {
        return this.checking || this.downloading;
    }

    /**
     * Bit values 1 to 512 follow the field order release, message, checking, downloading,
     * received, total, ready, skipped, remind, downloadFailed, and a set bit keeps that field from
     * state. Example: mask 1022 keeps everything except release, which comes from the argument.
     */
    public static AppUpdateState copy(AppUpdateState state, ReleaseInfo release, String message, boolean checking, boolean downloading, long received, long total, File ready, boolean skipped, boolean remind, boolean downloadFailed, int mask) {
        if ((mask & 1) != 0) {
            release = state.release;
        }

        if ((mask & 2) != 0) {
            message = state.message;
        }

        if ((mask & 4) != 0) {
            checking = state.checking;
        }

        if ((mask & 8) != 0) {
            downloading = state.downloading;
        }

        if ((mask & 16) != 0) {
            received = state.received;
        }

        if ((mask & 32) != 0) {
            total = state.total;
        }

        if ((mask & 64) != 0) {
            ready = state.ready;
        }

        if ((mask & 128) != 0) {
            skipped = state.skipped;
        }

        if ((mask & 256) != 0) {
            remind = state.remind;
        }

        if ((mask & 512) != 0) {
            downloadFailed = state.downloadFailed;
        }

        return new AppUpdateState(release, message, checking, downloading, received, total, ready, skipped, remind, downloadFailed);
    }

    @Override
    public String toString() {
        return "AppUpdateState(release=" + this.release + ", message=" + this.message + ", checking=" + this.checking + ", downloading=" + this.downloading + ", received=" + this.received + ", total=" + this.total + ", ready=" + this.ready + ", skipped=" + this.skipped + ", remind=" + this.remind + ", downloadFailed=" + this.downloadFailed + ")";
    }

    @Override
    public int hashCode() {
        int releaseHash = this.release == null ? 0 : this.release.hashCode();
        // Booleans hash as 1231 or 1237, as Boolean.hashCode does, and message is folded in
        // through FontFamilyProvider.mixHash.
        int result = ((FontFamilyProvider.mixHash(releaseHash * 31, this.message, 31) + (this.checking ? 1231 : 1237)) * 31 + (this.downloading ? 1231 : 1237)) * 31;
        long received = this.received;
        long total = this.total;
        File ready = this.ready;
        // Each long is folded into an int as value ^ (value >>> 32), the same form Long.hashCode
        // uses, and a null ready counts as 0.
        return (((((result + (int) (received ^ received >>> 32)) * 31 + (int) (total ^ total >>> 32)) * 31 + (ready != null ? ready.hashCode() : 0)) * 31
                + (this.skipped ? 1231 : 1237)) * 31 + (this.remind ? 1231 : 1237)) * 31 + (this.downloadFailed ? 1231 : 1237);
    }

    @Override
    public boolean equals(Object other) {
        // Compares the fields in declaration order and returns false at the first one that
        // differs.
        if (this == other) {
            return true;
        } else if (!(other instanceof AppUpdateState)) {
            return false;
        } else {
            AppUpdateState that = (AppUpdateState) other;
            if (!Objects2.areEqual(this.release, that.release)) {
                return false;
            } else if (!Objects2.areEqual(this.message, that.message)) {
                return false;
            } else if (this.checking != that.checking) {
                return false;
            } else if (this.downloading != that.downloading) {
                return false;
            } else if (this.received != that.received) {
                return false;
            } else if (this.total != that.total) {
                return false;
            } else if (!Objects2.areEqual(this.ready, that.ready)) {
                return false;
            } else if (this.skipped != that.skipped) {
                return false;
            } else if (this.remind != that.remind) {
                return false;
            } else {
                return this.downloadFailed == that.downloadFailed;
            }
        }
    }
}
