package splash

/** Keeps the splash screen on while shouldKeepOnScreen() returns true. */
typealias DismissCondition = androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
