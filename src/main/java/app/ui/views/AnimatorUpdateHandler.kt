/*
 * Runs one of three animator update behaviours, chosen by kind, and casts target and payload to
 * the types that branch expects. Kind 0 invalidates the parent of a wrapped view so it redraws on
 * each frame. Kind 1 submits an action that carries the animator to an update target. Other kinds
 * apply the animated float as elevation to the payload drawable, and also to the app bar's v
 * drawable when that is an ElevatedDrawable.
 */
package app.ui.views

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import app.actions.ActionRunner
import app.animation.AnimatedContainer
import app.common.Failures
import app.shapes.ElevatedDrawable
import app.tasks.Tasks
import app.updates.UpdateCallback
import app.updates.UpdateTarget
import app.widget.ContentWrapper
import com.google.android.material.appbar.AppBarLayout

// kind selects which of the bundled update listeners runs.
public class AnimatorUpdateHandler(
    public val target: Any,
    public val kind: Int,
    public val payload: Any
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * If kind does not match the target or payload types, the first cast fails with
     * ClassCastException.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                (((target as AnimatedContainer).content as ContentWrapper).view.parent as View).invalidate()
            }
            1 -> {
                val updateTarget = target as UpdateTarget
                val update = payload as UpdateCallback
                val action = ActionRunner(update, 23, animator)
                updateTarget.submit(Tasks.wrap(action))
            }
            else -> {
                val layout = target as AppBarLayout
                // animatedValue must be a Float here, so this branch only works with a float
                // animator.
                val floatValue = animator.animatedValue as Float
                (payload as ElevatedDrawable).applyElevation(floatValue)
                val v: Drawable? = layout.v
                if (v is ElevatedDrawable) {
                    v.applyElevation(floatValue)
                }
                // If layout.r holds any element, the update ends by throwing the failure built
                // from its iterator. An empty r lets the update finish normally.
                val iterator = layout.r.iterator()
                if (iterator.hasNext()) {
                    throw Failures.fromIterator(iterator)
                }
            }
        }
    }
}
