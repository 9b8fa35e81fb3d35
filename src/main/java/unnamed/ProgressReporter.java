/*
 * Turns a position from the packed `DurationHolder` into a seek. The x coordinate (high 32 bits)
 * is divided by the source width (high 32 bits of `packedSize`), clamped to 0..1 and multiplied by
 * `duration`; for example, x 150 on width 600 with duration 120000 seeks to 30000.
 */
package unnamed;

import kotlin.Unit;

public final class ProgressReporter implements ValueCallback {
    public final int kind;
    public final boolean enabled;
    public final boolean loop;
    public final long duration;
    public final Repository progressSource;
    public final ValueCallback onSeek;
    public final Action onStop;

    public ProgressReporter(final boolean enabled, final boolean loop, final long duration, final Repository progressSource, final ValueCallback onSeek, final Action onStop, final int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.loop = loop;
        this.duration = duration;
        this.progressSource = progressSource;
        this.onSeek = onSeek;
        this.onStop = onStop;
    }

    @Override
    public final Object invoke(final Object value) {
        final int kind = this.kind;
        final Unit instance = Unit.INSTANCE;
        final Action onStop = this.onStop;
        final ValueCallback onSeek = this.onSeek;
        final Repository progressSource = this.progressSource;
        final long duration = this.duration;
        final boolean loop = this.loop;
        final boolean enabled = this.enabled;
        final DurationHolder durationHolder = (DurationHolder) value;
        switch (kind) {
            default: {
                // Seeking requires the reporter to be enabled and looping, a positive duration and
                // a positive width; otherwise `onStop` runs, which also avoids dividing by a zero
                // width.
                if (!enabled || !loop || duration <= 0L || (int) (((ProgressSource) progressSource).packedSize >> 32) <= 0) {
                    onStop.invoke();
                    return instance;
                }
                onSeek.invoke((long) (ListUtils.clamp(Float.intBitsToFloat((int) (durationHolder.packed >> 32)) / (int) (((ProgressSource) progressSource).packedSize >> 32), 0.0f, 1.0f) * duration));
                return instance;
            }
            // `kind` 0 behaves exactly like the default branch.
            case 0: {
                if (!enabled || !loop || duration <= 0L || (int) (((ProgressSource) progressSource).packedSize >> 32) <= 0) {
                    onStop.invoke();
                    return instance;
                }
                onSeek.invoke((long) (ListUtils.clamp(Float.intBitsToFloat((int) (durationHolder.packed >> 32)) / (int) (((ProgressSource) progressSource).packedSize >> 32), 0.0f, 1.0f) * duration));
                return instance;
            }
        }
    }
}
