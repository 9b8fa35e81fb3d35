/*
 * Transfer callbacks of a data source: the start, pause, resume and stop of a transfer of the
 * bytes a DataSpec names; onStart also receives an int value.
 */
package unnamed;

public interface PlaybackListener {
    void onStart(DataSource3 source, DataSpec dataSpec, boolean flag, int value);

    void onPause(DataSource3 source, DataSpec dataSpec, boolean flag);

    void onResume(DataSource3 source, DataSpec dataSpec, boolean flag);

    void onStop(DataSource3 source, DataSpec dataSpec);
}
