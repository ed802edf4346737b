package app.imagetarget

import com.bumptech.glide.request.target.Target

/** The view target of an image load that failed. */
class ImageTarget(@JvmField val target: Target<*>?)
