package g

typealias ActivityResultLauncher<I> = androidx.activity.result.ActivityResultLauncher<I>
