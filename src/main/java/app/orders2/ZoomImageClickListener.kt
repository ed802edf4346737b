/*
 * Opens ZoomImageActivity on a tap, using the owner's activity as the Context for building the
 * intent and starting it. onClick puts a "tag_zoom_image_url" extra on the intent before starting
 * it, and zero and non-zero mode values run separate branches.
 */
package app.orders2

import android.content.Context
import android.content.Intent
import android.view.View

import app.base.BaseActivity
import eu.garlatra.picker.models.ImageItem
import eu.garlatra.picker.view.activities.zoomImage.ZoomImageActivity

class ZoomImageClickListener : View.OnClickListener {
	private val mode: Int
	private val owner: ZoomImageHost

	constructor(owner: ZoomImageHost, item: ImageItem?, mode: Int) {
		this.mode = mode
		this.owner = owner
	}

	override fun onClick(v: View) {
		if (mode != 0) {
			val host = owner
			// owner.activity must be a BaseActivity, or this cast throws ClassCastException.
			val context: Context = host.activity as BaseActivity

			val intent = Intent(context, ZoomImageActivity::class.java)

			intent.putExtra("tag_zoom_image_url", null as String?)
			context.startActivity(intent)

			return
		}

		val host = owner
		val context: Context = host.activity as BaseActivity

		val intent = Intent(context, ZoomImageActivity::class.java)

		intent.putExtra("tag_zoom_image_url", null as String?)
		context.startActivity(intent)
	}
}
