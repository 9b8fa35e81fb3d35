/*
 * One kind of data source as PlaybackService's source factory hands them out (assets through
 * AssetDataSource, everything else through the URI source), keeping the sources it made until
 * they are closed; it is the data source factory of that kind's media sources (createDataSource).
 * close closes every source still open, as the service does on its way down.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class DataSourceHandle implements ContextProvider {
    public final Context context;
    public final String scheme;
    public final ArrayList<DataSource3> open = new ArrayList<>();

    public DataSourceHandle(Context context, String scheme) {
        this.context = context;
        this.scheme = scheme;
    }

    public synchronized DataSource3 newSource() {
        DataSource3 source = "asset".equals(scheme) ? new AssetDataSource(context) : new UriDataSource(context);
        open.add(source);
        return source;
    }

    @Override
    public DataSource3 createDataSource() {
        return newSource();
    }

    public synchronized void close() {
        for (DataSource3 source : open) {
            try {
                source.close();
            } catch (DataSourceException ignored) {
                // A source that fails to close is dropped all the same.
            }
        }
        open.clear();
    }
}
