package binding

import android.content.Context
import components.GeneratedComponentManager

/** Finds DI components and their entry points. */
object ComponentLookup {
    /** The generated component of the application (or other owner) behind [context]. */
    @JvmStatic
    fun component(context: Context): Any = (context as GeneratedComponentManager<*>).generatedComponent()!!

    /** The component seen as the entry point [entryPoint]; components implement their entry points. */
    @JvmStatic
    fun entryPoint(entryPoint: Class<*>, component: Any): Any = entryPoint.cast(component)!!
}
