package delegate2

/** A transformation that scales an image to fit the view, keeping its proportions. */
typealias ChatFragment = com.bumptech.glide.load.resource.bitmap.FitCenter
