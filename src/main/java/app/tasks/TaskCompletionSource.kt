package app.tasks

/** Completes the task of a Play services call. */
typealias TaskCompletionSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>
