/*
 * Bound method reference whose apply casts its argument to AddedItem, adds it to the receiver
 * ObjectList and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ActionInvoker
        extends BoundReference
        implements ValueCallback {

        public ActionInvoker(int n, int n2, Class clazz, Object object, String string, String string2) {
                super(n, n2, clazz, object, string, string2);
        }

        @Override
        public final Object invoke(Object object) {
                AddedItem addedItem = (AddedItem) object;
                ((ObjectList) this.receiver).add(addedItem);
                return Unit.INSTANCE;
        }
}
