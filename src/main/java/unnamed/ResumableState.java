/*
 * Suspension state for PluginServiceClient.callPlugin. Each resume re-enters that method with this
 * object.
 */
package unnamed;

public final class ResumableState extends ContinuationImpl {
    
    public long elapsed;
    
    public Object result;
    
    public int index;
    
    public int label;
    
    public final PluginServiceClient owner;

    public ResumableState(final PluginServiceClient owner, final ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks the state as resumed. For example, label 1 becomes
        // 0x80000001.
        label = label | Integer.MIN_VALUE;
        return PluginServiceClient.callPlugin(owner, null, null, null, null, null, 0L, 0, this);
    }
}
