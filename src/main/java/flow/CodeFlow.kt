package flow

/** The texts a code field shows, one after each change. */
typealias CodeFlow = kotlinx.coroutines.flow.Flow<CharSequence?>
