/*
 * Stand-in for the media engine's media period: the part of a source whose samples renderers read.
 * The player stand-in decodes nothing, so it asks its sources for none.
 */
package unnamed;

public interface PeriodHandle {
}
