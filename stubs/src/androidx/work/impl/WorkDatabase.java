// Stand-in for androidx.work.impl.WorkDatabase of WorkManager (work-runtime), which is not in the build: the app only passes one to an adapter's constructor.
package androidx.work.impl;

public abstract class WorkDatabase {
}
