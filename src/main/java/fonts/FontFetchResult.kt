package fonts

import android.net.Uri

/** A font file found by a font provider, with its style. */
class FontFetchResult(val uri: Uri, val weight: Int, val italic: Boolean, val ttcIndex: Int)
