package Y6

/** The app update manager (moved here by the shrinker). */
class c_2
