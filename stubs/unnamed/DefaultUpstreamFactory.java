/*
 * Stand-in for the media engine's default upstream data source factory: each session it creates
 * is a new data source reading by URI (HTTP and HTTPS; file and content when given a context).
 */
package unnamed;

import android.content.Context;

public class DefaultUpstreamFactory implements ContextProvider {
    public final Context context;

    public DefaultUpstreamFactory() {
        this(null);
    }

    public DefaultUpstreamFactory(Context context) {
        this.context = context;
    }

    @Override
    public DataSource3 createSession() {
        return new UriDataSource(context);
    }
}
