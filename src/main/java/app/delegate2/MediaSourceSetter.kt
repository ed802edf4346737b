package app.delegate2

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

/** Sets a media source on an extractor or a metadata retriever. */
interface MediaSourceSetter {
    fun setExtractorSource(extractor: MediaExtractor, source: Any)

    fun setRetrieverSource(mmr: MediaMetadataRetriever, source: Any)
}
