package modules

import android.content.Context

/** Versions of dynamic modules; 0 means the module is not there. */
object ModuleVersions {
    /** The MODULE_VERSION of the module's descriptor class bundled with the app, or 0. */
    @JvmStatic
    fun getLocalVersion(context: Context, name: String): Int = try {
        val descriptor = context.applicationContext.classLoader
            .loadClass("com.google.android.gms.dynamite.descriptors.$name.ModuleDescriptor")
        descriptor.getDeclaredField("MODULE_VERSION").getInt(null)
    } catch (e: ClassNotFoundException) {
        0
    } catch (e: ReflectiveOperationException) {
        0
    }

    /** The version installed with the platform services; none is installed here, so 0. */
    @JvmStatic
    fun getRemoteVersion(context: Context, name: String, buyable: Boolean): Int = 0
}
