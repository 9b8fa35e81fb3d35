/*
 * Stand-in for the save half of the text toolkit's state savers (Codecs pairs each with a
 * restorer under one key): one saver object whose kind picks which value it saves. The kinds are
 * ResultMapper's saver kinds (9 an annotated string, 16 its range list, 28 one range …), so it
 * saves through ResultMapper.
 */
package unnamed;

public final class StateSaver implements SuspendFunction {
    public final int kind;

    public StateSaver(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        return new ResultMapper(kind).invoke(scope, value);
    }
}
