// Stand-in for androidx.work.impl.WorkDatabase_Impl of WorkManager (work-runtime), which is not in the build: the app only passes one to a handler's constructor.
package androidx.work.impl;

public class WorkDatabase_Impl extends WorkDatabase {
}
