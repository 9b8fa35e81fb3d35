/*
 * Maps a position through textSource, then shifts the b part of both endpoints by offsetSource.n
 * and leaves the a parts unchanged; e.g. b of 3 with n of 10 becomes 13.
 */
package unnamed;

public final class OffsetTranslator extends u01 {
    public final ja0 offsetSource;
    public final rw3 textSource;

    public OffsetTranslator(ja0 offsetSource, rw3 boundaryMapping, rw3 textSource) {
        this.offsetSource = offsetSource;
        this.textSource = textSource;
        super(boundaryMapping);
    }

    @Override
    public final qw3 f(long p0) {
        qw3 qw3Var = this.textSource.f(p0);
        long n = this.offsetSource.n;
        return new qw3(new tw3(qw3Var.a.a, qw3Var.a.b + n), new tw3(qw3Var.b.a, qw3Var.b.b + n));
    }
}
