package app.delegate

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

/**
 * The item-selected listener set on this bottom navigation (setOnNavigationItemSelectedListener).
 * Material keeps it in a private field of NavigationBarView without a getter.
 */
val BottomNavigationView.f: NavigationBarView.OnItemSelectedListener?
    get() = NavigationBarView::class.java.getDeclaredField("selectedListener")
        .apply { isAccessible = true }
        .get(this) as NavigationBarView.OnItemSelectedListener?
