/*
 * How much animation and decoration the screens spend: Full, or Lite for slow TV boxes, where
 * chevron turns, lifts, shimmer and fades are skipped. The screens read it from
 * AuraUi.performanceLocal.
 */
package unnamed;

public enum PerformanceMode {
    Full,
    Lite
}
