/*
 * Stand-in for androidx.work.ListenableWorker (an AAR on Google's repository, not reachable): a unit
 * of background work that the work manager stand-in (WorkManagerHolder) creates with its context
 * and parameters and runs through startWork, and the Result it reports: success, failure, or retry
 * after a back-off.
 */
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters parameters;

    public ListenableWorker(Context appContext, WorkerParameters parameters) {
        this.appContext = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        this.parameters = parameters;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final WorkerParameters getParameters() {
        return parameters;
    }

    /** Runs the work on the calling (background) thread and returns its outcome. */
    public abstract Result startWork();

    public static final class Result {
        public static final int SUCCESS = 0;
        public static final int FAILURE = 1;
        public static final int RETRY = 2;

        public final int kind;

        private Result(int kind) {
            this.kind = kind;
        }

        public static Result success() {
            return new Result(SUCCESS);
        }

        public static Result failure() {
            return new Result(FAILURE);
        }

        public static Result retry() {
            return new Result(RETRY);
        }

        @Override
        public String toString() {
            return kind == SUCCESS ? "Success" : kind == FAILURE ? "Failure" : "Retry";
        }
    }
}
