package tasks

import com.google.android.gms.tasks.TaskCompletionSource

/** Completes the task of a remote call. */
typealias TaskSource = TaskCompletionSource<Void?>
