/*
 * Names the AndroidX ActivityResultLauncher here and keeps its input type I.
 */
package launcher

typealias ActivityResultLauncher<I> = androidx.activity.result.ActivityResultLauncher<I>
