/*
 * Wraps ViewParent.getParent as a one-argument function reference, so code that takes a
 * (ViewParent) -> Any? can step one level up a parent chain. The shared INSTANCE carries the
 * method's name and signature.
 */
package app.ui.views

import android.view.ViewParent
import kotlin.jvm.internal.FunctionReferenceImpl

public class ParentGetter(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (ViewParent) -> Any? {

    override fun invoke(viewParent: ViewParent): Any? {
        return viewParent.getParent()
    }

    public companion object {
        @JvmField
        public val INSTANCE: ParentGetter = ParentGetter(
            1,
            ViewParent::class.java,
            "getParent",
            "getParent()Landroid/view/ViewParent;",
            0
        )
    }
}
