package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public final class LazyWritableDbHelper implements ga4 {
    public final Context context;
    public final String name;
    public final h11 callback;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final wa4 lazyHelper;
    public boolean writeAheadLoggingEnabled;

    public LazyWritableDbHelper(Context context, String name, h11 callback, boolean primaryFlag, boolean secondaryFlag) {
        callback.getClass();
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        // mf(3, this) is the initializer handed to wa4, and it receives this instance.
        this.lazyHelper = new wa4(new mf(3, this));
    }

    @Override
    public final k11 I() {
        return ((n11) this.lazyHelper.getValue()).b(true);
    }

    @Override
    public final void close() {
        // only touch the helper if it has already been created
        if (this.lazyHelper.o != rk2.J) {
            ((n11) this.lazyHelper.getValue()).close();
        }
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        // The same built check as close: while lazyHelper.o still equals rk2.J, no helper exists
        // and only the field below changes.
        if (this.lazyHelper.o != rk2.J) {
            SQLiteOpenHelper helper = (n11) this.lazyHelper.getValue();
            helper.getClass();
            helper.setWriteAheadLoggingEnabled(enabled);
        }
        this.writeAheadLoggingEnabled = enabled;
    }
}
