/*
 * Stand-in (see Composer): the composition-local map, as the scope that reads locals.
 */
package unnamed;

public interface OwnerScope extends ReadScope {
    @Override
    default Object currentValue(Object local) {
        return Composer.readLocal(this, local);
    }
}
