package app.dispatch

import androidx.customview.widget.ViewDragHelper
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import bindings.ActivityBinding
import bindings.OrderProductDetailsBinding
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import refs.ChatViewRef

/*
 * The slots and library state that RunnableTask reads under the shrinker's names.
 */

/** Kind 8's binding: where the keys and values are written, and under which name. */
val OrderProductDetailsBinding.sink: Any? get() = firstView
val OrderProductDetailsBinding.name: Any? get() = secondView

/** Kind 12's binding: the tooltip manager, what the tooltip says, and the view it points at. */
val ActivityBinding.tooltipManager: Any? get() = firstView
val ActivityBinding.anchor: Any? get() = secondView
val ActivityBinding.anchorView: Any? get() = root

/** Kind 6: the date the dashboard's period list has selected (its output). */
val app.orders2.MultiViewAdapter.secondary: Any? get() = output

/** Kind 27: the keyboard of the view that takes input. */
val ChatViewRef.controller: Any? get() = repository

/** Kind 21: the field's edit text. */
val TextInputLayout.e: android.widget.EditText get() = editText!!

/** Kind 18: the side sheet's drag helper (private in the library), its state and its state setter. */
val SideSheetBehavior<*>.j: ViewDragHelper?
    get() = SideSheetBehavior::class.java.getDeclaredField("viewDragHelper")
        .apply { isAccessible = true }.get(this) as ViewDragHelper?

val SideSheetBehavior<*>.i: Int get() = state

fun SideSheetBehavior<*>.x(state: Int) {
    SideSheetBehavior::class.java.getDeclaredMethod("setStateInternal", Int::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, state)
}

/** One settling step of the drag helper, deferring its callbacks. */
fun ViewDragHelper.continueSettling(): Boolean = continueSettling(true)

/**
 * The else branch: the process lifecycle's private counters and flags (started b, resumed c, pause
 * sent d, stop sent e) and its registry g.
 */
private fun ProcessLifecycleOwner.field(name: String) =
    ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }

val ProcessLifecycleOwner.b: Int get() = field("startedCounter").getInt(this)
val ProcessLifecycleOwner.c: Int get() = field("resumedCounter").getInt(this)
var ProcessLifecycleOwner.d: Boolean
    get() = field("pauseSent").getBoolean(this)
    set(value) = field("pauseSent").setBoolean(this, value)
var ProcessLifecycleOwner.e: Boolean
    get() = field("stopSent").getBoolean(this)
    set(value) = field("stopSent").setBoolean(this, value)
val ProcessLifecycleOwner.g: LifecycleRegistry get() = field("registry").get(this) as LifecycleRegistry
