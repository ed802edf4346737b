package z1

import android.content.Context
import android.graphics.Typeface

/** Loads a font resource (moved here by the shrinker; see fonts.FontLoader). */
object j_2 {
    @JvmStatic
    fun a(fontRes: Int, context: Context): Typeface? = fonts.FontLoader.getFont(fontRes, context)
}
