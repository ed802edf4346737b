package cache

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** Disk caching of loaded images: on keeps the source and the result, off skips the disk. */
object ImageDefaults {
    @JvmField
    val diskCacheOn: DiskCacheStrategy = DiskCacheStrategy.ALL

    @JvmField
    val diskCacheOff: DiskCacheStrategy = DiskCacheStrategy.NONE
}
