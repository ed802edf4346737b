package fontloading

import android.graphics.Typeface
import androidx.emoji2.text.flatbuffer.MetadataList

/** An emoji font and the metadata read from it. */
class EmojiMetadataRepo(@JvmField val typeface: Typeface, @JvmField val metadata: MetadataList)
