/*
 * One entry of a lyric timeline as the lyric list shows it: a line (LineEntry) or a pause between
 * lines (TimeGap), each placed at a time in milliseconds.
 */
package unnamed;

public interface TimeMarker {
    long getTimeMs();
}
