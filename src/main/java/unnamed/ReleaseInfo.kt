/*
 * One published release of the app as the update check reads it: the version, where the APK is
 * and what it must measure (size in bytes and SHA-256), the release notes, page and date.
 */
package unnamed

data class ReleaseInfo(
    @JvmField val versionName: String,
    @JvmField val downloadUrl: String,
    @JvmField val size: Long,
    @JvmField val sha256: String,
    @JvmField val notes: String,
    @JvmField val pageUrl: String,
    @JvmField val releaseDate: String,
)
