package K1

import android.content.ClipData
import android.view.ContentInfo

/** A content info (moved here by the shrinker): c clip, h flags, i the platform object, j source. */
interface e_2 {
    fun c(): ClipData

    fun h(): Int

    fun i(): ContentInfo

    fun j(): Int
}
