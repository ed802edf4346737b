package androidx.fragment.app

/** The app's pager adapter base (moved here by the shrinker): pages are fragments kept by state. */
@Suppress("DEPRECATION")
typealias n0_2 = FragmentStatePagerAdapter
