package fonts

import android.content.Context
import android.graphics.Typeface

/** Loads font resources as typefaces (see typeface), under the names the screens use. */
object FontLoader {
    @JvmStatic
    fun load(fontRes: Int, context: Context): Typeface? = typeface(fontRes, context)

    @JvmStatic
    fun getFont(fontRes: Int, context: Context): Typeface? = typeface(fontRes, context)
}
