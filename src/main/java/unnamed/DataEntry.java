/*
 * One dex file's entry of the profile that AssetFileLoader reads (its fonts field holds them once
 * read); no line reads a member of it.
 */
package unnamed;

public final class DataEntry {
}
