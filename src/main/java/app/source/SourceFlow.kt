package app.source

import kotlinx.coroutines.flow.Flow

/** A flow of the values to convert, e.g. the converters to try one after another. */
interface SourceFlow : Flow<Any?>
