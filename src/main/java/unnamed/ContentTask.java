/*
 * Immutable value for a task's revision, message, running flag and failed flag. Equality, hashing
 * and text are all built from these four fields.
 */
package unnamed;

public final class ContentTask {
    public final long revision;
    public final String message;
    public final boolean running;
    public final boolean failed;

    public ContentTask(long j, String message, boolean z, boolean z2) {
        this.revision = j;
        this.message = message;
        this.running = z;
        this.failed = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentTask)) {
            return false;
        }
        ContentTask contentTask = (ContentTask) obj;
        // Two tasks are equal only when all four fields match; message is compared through
        // ObjectUtils.equal.
        return this.revision == contentTask.revision && ObjectUtils.equal(this.message, contentTask.message) && this.running == contentTask.running && this.failed == contentTask.failed;
    }

    @Override
    public final int hashCode() {
        long j = this.revision;
        // The booleans contribute 1231 or 1237, the values Boolean.hashCode uses, so hashCode
        // agrees with equals over the same fields.
        return (((int) (j ^ (j >>> 32)) * 31 + this.message.hashCode()) * 31 + (this.running ? 1231 : 1237)) * 31 + (this.failed ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ContentTask(revision=" + this.revision + ", message=" + this.message + ", running=" + this.running + ", failed=" + this.failed + ')';
    }
}
