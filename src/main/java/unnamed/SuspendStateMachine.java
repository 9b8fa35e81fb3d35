/*
 * Keeps pluginManager.replacePlugin's working values across suspensions in its fields. s stores
 * the resumed result, sets the sign bit of label, and calls replacePlugin again with null
 * arguments and this object. (It is the form that the compiler gives replacePlugin's suspension,
 * which PluginManager.kt builds from source; nothing constructs this copy.)
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationImpl {
    public MutableSource item;
    public String text;
    public kotlinx.coroutines.sync.Mutex firstValue;
    public kotlinx.coroutines.sync.Mutex secondValue;
    public int firstInt;
    public int secondInt;
    public int thirdInt;
    public Object result;
    public int label;
    public final PluginManager pluginManager;

    public SuspendStateMachine(PluginManager pluginManager, ContinuationImpl completion) {
        super(completion);
        this.pluginManager = pluginManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.pluginManager.replacePlugin(null, null, this);
    }
}
