package g

/** An activity result launcher (see androidx's ActivityResultLauncher). */
typealias c_2<I> = androidx.activity.result.ActivityResultLauncher<I>
