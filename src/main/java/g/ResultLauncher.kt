/*
 * Another name here for androidx's ActivityResultLauncher, with the same input type parameter.
 */
package g

typealias ResultLauncher<I> = androidx.activity.result.ActivityResultLauncher<I>
