/*
 * Handles image-load callbacks for one chat item. When a resource is ready, it passes the data
 * source with the label "dataSource" to N_2.r. When the target is ready, it asks the item's
 * message for temporary URLs of its attached media.
 */
package app.orders2

import android.graphics.drawable.Drawable

import app.imagerequest.ImageLoadListener
import app.imagetarget.ImageTarget

import eu.garlatra.picker.models.ChatItem

class ModelImageListener(
    val message: ChatItem,
    val kind: Int
) : ImageLoadListener<Drawable> {
    override fun onResourceReady(resource: Drawable?, dataSource: Int, model: Any) {
        when (kind) {
            0 -> {
                com.google.android.gms.internal.measurement.N_2.r(dataSource, "dataSource")
            }
            else -> {
                com.google.android.gms.internal.measurement.N_2.r(dataSource, "dataSource")
            }
        }
    }

    override fun onTargetReady(target: ImageTarget) {
        // The kind value selects a branch, and both branches make the same call.
        when (kind) {
            0 -> {
                // message.message must be non-null here, or the !! throws; a new
                // RequestBundleContinuation is passed on each call.
                message.message!!.getTemporaryContentUrlsForAttachedMedia(
                    RequestBundleContinuation()
                )
            }
            else -> {
                message.message!!.getTemporaryContentUrlsForAttachedMedia(
                    RequestBundleContinuation()
                )
            }
        }
    }
}
