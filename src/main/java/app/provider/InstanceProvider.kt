package app.provider

/** Creates the holder of an app-update notification's drawable. */
interface InstanceProvider {
    fun createDrawableHolder(): Any
}
