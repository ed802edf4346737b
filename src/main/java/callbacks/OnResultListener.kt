package callbacks

/** Told when the picker chooses a tab of a bottom navigation bar. */
typealias OnResultListener = com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener
