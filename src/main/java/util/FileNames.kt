package util

import app.di.factory.SingletonComponentImpl
import app.di.factory.SwitchingProvider

object FileNames {
    /** Joins a base URL and a path with exactly one "/" between them. */
    fun urlize(base: String, path: String): String = base.trimEnd('/') + "/" + path.trimStart('/')

    /** Joins the three parts in order, e.g. a prefix, a time stamp and a suffix. */
    @JvmStatic
    fun concat(first: String, second: String, third: String): String = first + second + third

    /** The singleton component's provider number [id]: its binding is built once and then kept. */
    @JvmStatic
    fun create(component: SingletonComponentImpl, id: Int): v9.b_2<Any?> =
        v9.a_2.a(SwitchingProvider<Any?>(component, id, 0))
}
