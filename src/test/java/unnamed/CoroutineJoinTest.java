/*
 * Runs hand-written SuspendLambda state machines on kotlinx.coroutines to check three behaviours.
 * withTimeoutOrNull gives null for a body still waiting at the deadline, and cancelling a launched
 * Job stops a looping body. Values sent over a rendezvous channel from a Default-dispatcher
 * coroutine arrive in order on the runBlocking thread. Every lambda has the same shape: create
 * copies its fields into a new instance bound to the caller's continuation, invoke creates that
 * copy and starts it with Unit, and invokeSuspend keeps its progress in fields so that a resume
 * after SUSPENDED continues where it stopped.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import org.junit.Test;

/**
 * The program's suspend bodies in their compiled form (SuspendLambda state machines that pass
 * themselves as the continuation) run on kotlinx.coroutines: they time out, stop when cancelled,
 * and receive in order what another thread sends.
 */
public class CoroutineJoinTest {
    /**
     * Compared by identity against each suspending call's return value to decide whether to hand
     * control back to the caller.
     */
    private static final Object SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    /** label 0: wait a long time; label 1: finished waiting. */
    static final class LongWait extends SuspendLambda implements kotlin.jvm.functions.Function2 {
        final AtomicInteger finished;
        /**
         * Tells invokeSuspend whether the delay has already been started: 0 on the first entry, 1
         * on the resume after it.
         */
        int label;

        LongWait(AtomicInteger finished, Continuation c) {
            super(2, c);
            this.finished = finished;
        }

        @Override
        public Continuation create(Continuation c, Object scope) {
            return new LongWait(finished, c);
        }

        @Override
        public Object invoke(Object scope, Object c) {
            // invoke always works on a new instance from create, so an instance built with a null
            // continuation serves only as a template.
            return ((LongWait) create((Continuation) c, scope)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            KotlinRuntime.throwOnFailure(result);
            if (label == 0) {
                label = 1;
                // label is set before delay is called, so a resume skips straight to the count; if
                // delay does not suspend, control falls through to the count right away. The count
                // is reached only after the 60-second wait.
                if (Delays.delay(60_000L, this) == SUSPENDED) return SUSPENDED;
            }
            finished.incrementAndGet();
            return "done";
        }
    }

    /** Counts and waits 5 ms, forever. */
    static final class CountingLoop extends SuspendLambda implements kotlin.jvm.functions.Function2 {
        final AtomicInteger count;

        CountingLoop(AtomicInteger count, Continuation c) {
            super(2, c);
            this.count = count;
        }

        @Override
        public Continuation create(Continuation c, Object scope) {
            return new CountingLoop(count, c);
        }

        @Override
        public Object invoke(Object scope, Object c) {
            return ((CountingLoop) create((Continuation) c, scope)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            KotlinRuntime.throwOnFailure(result);
            // No label is needed: every entry, first or resumed, increments and then waits again,
            // so the count grows by one per 5 ms wait until the job is cancelled.
            while (true) {
                count.incrementAndGet();
                if (Delays.delay(5L, this) == SUSPENDED) return SUSPENDED;
            }
        }
    }

    /** Receives n values from a channel into a list, resuming on each. */
    static final class Receiver extends SuspendLambda implements kotlin.jvm.functions.Function2 {
        final Channel<Object> channel;
        final List<Object> seen;
        final int n;
        final List<Thread> threads;

        Receiver(Channel<Object> channel, List<Object> seen, List<Thread> threads, int n, Continuation c) {
            super(2, c);
            this.channel = channel;
            this.seen = seen;
            this.threads = threads;
            this.n = n;
        }

        @Override
        public Continuation create(Continuation c, Object scope) {
            return new Receiver(channel, seen, threads, n, c);
        }

        @Override
        public Object invoke(Object scope, Object c) {
            return ((Receiver) create((Continuation) c, scope)).invokeSuspend(Unit.INSTANCE);
        }

        /**
         * False on the first entry. True means this entry is a resume from a suspended receive, so
         * result is the received value and is recorded before receiving more.
         */
        boolean waiting;

        @Override
        public Object invokeSuspend(Object result) {
            KotlinRuntime.throwOnFailure(result);
            if (waiting) {
                seen.add(result);
                threads.add(Thread.currentThread());
            }
            // Loops until n values are in seen. A receive that returns at once is recorded in
            // place; one that suspends ends this entry with SUSPENDED.
            while (seen.size() < n) {
                waiting = true;
                Object value = channel.receive(this);
                if (value == SUSPENDED) return SUSPENDED;
                seen.add(value);
                threads.add(Thread.currentThread());
            }
            return Unit.INSTANCE;
        }
    }

    @Test
    public void aBodyThatOutlivesItsTimeoutGivesNullAndDoesNotGoOn() throws Exception {
        AtomicInteger finished = new AtomicInteger();
        // The 60-second delay outlives the 50 ms limit, so withTimeoutOrNull, and with it
        // runBlocking, returns null.
        Object outcome = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> TimeoutKt.withTimeoutOrNull(50L, new LongWait(finished, null), c));
        assertNull(outcome);
        // The extra 50 ms wait checks that the body is not resumed into its count after the
        // timeout.
        Thread.sleep(50L);
        assertEquals(0, finished.get());
    }

    @Test
    public void cancellingTheJobStopsTheLoop() throws Exception {
        AtomicInteger count = new AtomicInteger();
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        Job job = CoroutineLauncher.launch(scope, null, null, new CountingLoop(count, null), 6);
        // Waits up to 5 seconds for at least two increments, so the loop is known to have resumed
        // after a delay before it is cancelled.
        long deadline = System.currentTimeMillis() + 5_000L;
        while (count.get() <= 1 && System.currentTimeMillis() < deadline) Thread.sleep(10L);
        assertTrue(count.get() > 1);
        JobKt.cancel(job, null);
        // join waits until the cancelled job has finished; after that, the count must stay still
        // for another 60 ms.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> job.join(c));
        int stopped = count.get();
        Thread.sleep(60L);
        assertEquals(stopped, count.get());
        assertTrue(job.isCancelled());
    }

    @Test
    public void valuesSentFromAnotherThreadArriveInOrderOnTheReceiversThread() throws Exception {
        // Capacity 0 with SUSPEND gives a rendezvous channel: each send waits for a matching
        // receive, so the values are handed over one at a time, in order.
        Channel<Object> channel = ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        List<Object> seen = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        Thread here = Thread.currentThread();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> {
            // The sender runs on the Default dispatcher while the receiver runs inside runBlocking
            // on the test thread; runBlocking returns only once the launched child has also
            // finished.
            BuildersKt.launch((CoroutineScope) scope, Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (s, c2) -> new Sender(channel, 5).invoke(s, c2));
            return new Receiver(channel, seen, threads, 5, null).invoke(scope, c);
        });
        assertEquals(List.of(0, 1, 2, 3, 4), seen);
        // Every recorded thread, including those from resumes after suspended receives, must be
        // the test thread that runBlocking runs on.
        for (Thread thread : threads) {
            assertSame(here, thread);
        }
    }

    /** Sends 0 .. n-1 to the channel. */
    static final class Sender extends SuspendLambda implements kotlin.jvm.functions.Function2 {
        final Channel<Object> channel;
        final int n;
        /**
         * Index of the next value to send. It is advanced before send, so a resume after a
         * suspended send goes on with the following value.
         */
        int next;

        Sender(Channel<Object> channel, int n) {
            super(2, null);
            this.channel = channel;
            this.n = n;
        }

        /**
         * Copies channel and n but not next, so every instance made by create starts sending from
         * 0; the first constructor passes no continuation and only acts as a template.
         */
        Sender(Sender from, Continuation c) {
            super(2, c);
            this.channel = from.channel;
            this.n = from.n;
        }

        @Override
        public Continuation create(Continuation c, Object scope) {
            return new Sender(this, c);
        }

        @Override
        public Object invoke(Object scope, Object c) {
            return ((Sender) create((Continuation) c, scope)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            KotlinRuntime.throwOnFailure(result);
            while (next < n) {
                int value = next++;
                if (channel.send(value, this) == SUSPENDED) return SUSPENDED;
            }
            return Unit.INSTANCE;
        }
    }
}
