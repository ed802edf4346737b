package navigation

/** The activity's back-press dispatcher. */
typealias BackPressedDispatcher = androidx.activity.OnBackPressedDispatcher
