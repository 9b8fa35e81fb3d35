/*
 * Small zero-argument bodies chosen by kind. Kind 1 makes the image loader's HTTP client (its own
 * OkHttpClient, which follows redirects between http and https as cover hosts do); kind 3 is the
 * value ActionRunner hands its stored callback; kind 24 is a click that does nothing (the album
 * count row of MainActivityActionHandler).
 */
package unnamed;

import kotlin.Unit;
import okhttp3.OkHttpClient;

public final class ScrollState2 implements Action {
    public final int kind;

    public ScrollState2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            return new OkHttpClient.Builder().followSslRedirects(true).build();
        }
        return Unit.INSTANCE;
    }
}
