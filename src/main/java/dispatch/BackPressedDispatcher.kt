package dispatch

/** The activity's back-press dispatcher. */
typealias BackPressedDispatcher = androidx.activity.OnBackPressedDispatcher
