/*
 * The content of one list item as CrashTraceListPage implements it: the item scope, its index, the
 * composer and the change mask.
 */
package unnamed;

public interface QuadFunction extends ItemContent {
}
