/*
 * Stand-in for androidx.work.impl.WorkDatabase (the work library's Room database; an AAR on
 * Google's repository, not reachable). The work manager stand-in keeps its state in memory, so this
 * names only the database's type and its work-spec DAO accessor (t).
 */
package androidx.work.impl;

import unnamed.WorkSpecDao;

public abstract class WorkDatabase {
    public abstract WorkSpecDao t();

    /** Room's check that a blocking query does not run inside a suspending transaction. */
    public void assertNotSuspendingTransaction() {
    }
}
