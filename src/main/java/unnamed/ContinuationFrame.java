/*
 * Carries the suspended state of StateMachine.load between resumptions. invokeSuspend stores the
 * resumed value in result, sets the sign bit of flags, and calls load on the same StateMachine
 * again with null arguments and this frame, so load works from this object rather than from its
 * parameters.
 */
package unnamed;

import android.content.pm.PackageManager;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class ContinuationFrame extends ContinuationImpl {
    public ImageOptions options;
    public Object value;
    public StateMachine parent;
    public Object result;
    public int flags;
    public final StateMachine source;
    public Cursor cursor;
    public Frame frame;
    public int index;
    public Step step;

    public ContinuationFrame(StateMachine stateMachine, ContinuationImpl continuation2) {
        super(continuation2);
        this.source = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws PackageManager.NameNotFoundException, IOException, XmlPullParserException {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.source.load(null, null, null, null, null, this);
    }
}
