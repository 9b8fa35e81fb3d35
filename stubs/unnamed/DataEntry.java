/*
 * Stand-in for the profile installer's dex profile data: the profile data of one dex file, as the profile installer's asset loader (AssetFileLoader)
 * keeps the read profile's entries; no file reads their members.
 */
package unnamed;

public final class DataEntry {
}
