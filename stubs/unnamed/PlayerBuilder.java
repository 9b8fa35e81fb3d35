/*
 * Stand-in for the media engine's player builder: the settings a player is made with. Each
 * setter is a field; built marks it used. mediaSourceSupplier, when set, gives the factory of the
 * data sources items are opened through (a PrefsWrapper.SourceFactory, or a supplier of one).
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public class PlayerBuilder {
    public final Context context;
    public final Object renderersFactory;
    public final Object contextFactory;
    public Object mediaSourceSupplier;
    public int wakeMode;
    public boolean keepAwake;
    public AudioSettings audioSettings;
    public boolean handleAudioFocus;
    public boolean handleAudioBecomingNoisy;
    public Looper looper;
    public boolean built;

    public PlayerBuilder(Context context, Object renderersFactory, Object contextFactory) {
        this.context = context;
        this.renderersFactory = renderersFactory;
        this.contextFactory = contextFactory;
    }

    public PlayerBuilder(Context context) {
        this(context, null, null);
    }

    public PrefsWrapper build() {
        built = true;
        return new PrefsWrapper(this);
    }
}
