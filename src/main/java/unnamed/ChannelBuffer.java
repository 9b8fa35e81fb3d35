/*
 * Small lambdas chosen by a kind number: 13 and 14 give a lyric word's text (the lyric parsers
 * join words with them), 16 is the frame callback of a wait for one frame (it does nothing with
 * the frame time).
 */
package unnamed;

import kotlin.Unit;

public final class ChannelBuffer implements ValueCallback {
    public final int kind;

    public ChannelBuffer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 13:
            case 14:
                return ((LyricWord) value).text;
            case 16:
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("ChannelBuffer has no body of kind " + kind);
        }
    }
}
