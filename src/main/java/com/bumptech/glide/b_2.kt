package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * The app's image-loading chain (moved here by the shrinker), on the served Glide:
 * b(context).c(activity) starts requests for the activity, n(url) loads a URL, D(listener) adds
 * a listener, a(options) applies options, e() turns off the cross-fade, B(view) shows the result.
 */
class b_2 private constructor(private val context: Context) {

    fun c(activity: FragmentActivity): Requests = Requests(Glide.with(activity))

    class Requests(private val manager: RequestManager) {
        fun n(url: String?): Load = Load(manager.load(url))
    }

    class Load(private var builder: RequestBuilder<Drawable>) {
        fun D(listener: n5.e_2): Load {
            builder = builder.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    listener.b(o5.c_2(target))
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    listener.a(resource, dataSource.ordinal, model)
                    return false
                }
            })
            return this
        }

        fun a(options: BaseRequestOptions<*>): Load {
            builder = builder.apply(options)
            return this
        }

        fun e(): Load {
            builder = builder.dontAnimate()
            return this
        }

        fun B(view: ImageView) {
            builder.into(view)
        }
    }

    companion object {
        @JvmStatic
        fun b(context: Context): b_2 = b_2(context)
    }
}
