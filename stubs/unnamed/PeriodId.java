/*
 * Stand-in for the media engine's media period id: which period of a source's timeline a media
 * period or an event belongs to. The player stand-in creates no periods.
 */
package unnamed;

public final class PeriodId {
}
