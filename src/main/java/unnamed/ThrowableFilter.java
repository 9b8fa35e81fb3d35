/*
 * One-argument bodies of the phone remote, chosen by kind: 11 is the submit callback of a server
 * that was given none (it ignores the values), 12 writes one byte of the URL nonce as two hex
 * digits.
 */
package unnamed;

import kotlin.Unit;

public final class ThrowableFilter implements ComposableFunction, ValueCallback {
    public final int kind;

    public ThrowableFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 12) {
            return String.format("%02x", ((Number) value).byteValue() & 0xff);
        }
        return Unit.INSTANCE;
    }
}
