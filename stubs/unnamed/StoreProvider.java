/*
 * Stand-in (see Composer): what an owner view hands its view-model store through (ViewModelHolder).
 * The stand-in keeps no view-model store there, so it has no members.
 */
package unnamed;

public interface StoreProvider {
}
