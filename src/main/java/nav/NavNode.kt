package nav

/** A navigation destination. */
typealias NavNode = androidx.navigation.NavDestination
