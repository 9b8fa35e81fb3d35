/*
 * Loads a spec in a loop that another thread can cancel and that can resume later. The first run,
 * at position 0, initialises the reader. Each run opens the spec shifted by position and feeds the
 * input to the reader's n until n returns nonzero or cancelled is set. It then saves how far it
 * got, so the next b() continues from there.
 */
package unnamed;

import java.io.EOFException;
import java.io.UnsupportedEncodingException;

public final class ReadTask extends lx {
    public bu4 holder;
    public long position;
    public final rt reader;
    /**
     * The field is volatile so that the loop sees the flag when i() sets it from another thread.
     */
    public volatile boolean cancelled;

    public ReadTask(qa0 dataSource, xa0 dataSpec, Format format, int reason, Object data, rt progressive) {

        super(dataSource, dataSpec, 2, format, reason, data, -9223372036854775807L, -9223372036854775807L, null);
        this.reader = progressive;
    }

    @Override
    public final void b() throws EOFException, UnsupportedEncodingException, hi3, kr2, ua0 {
        rt renderersManager = this.reader;
        if (this.position == 0) {
            renderersManager.b(this.holder, -9223372036854775807L, -9223372036854775807L);
        }

        try {
            xa0 spec = this.o.b(this.position);
            l74 source = this.v;
            ad0 input = new ad0(source, spec.e, source.j(spec));
            try {
                while (!this.cancelled) {
                    int result = renderersManager.n.f(input, rt.x);
                    // A result of 1 fails the assertion. 0 means keep reading, and any other value
                    // ends the loop.
                    br2.A(result != 1);
                    if (result != 0) {
                        break;
                    }
                }
            } finally {
                // This runs even when reading throws, so position always records progress relative
                // to the spec's start: input.q minus o.e.
                this.position = input.q - this.o.e;
                renderersManager.a();
            }
        } finally {
            // cb0.t(v) runs after every attempt, including a failed one.
            cb0.t(this.v);
        }
    }

    @Override
    public final void i() {
        this.cancelled = true;
    }
}
