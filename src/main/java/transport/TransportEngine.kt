/*
 * One shared engine, created eagerly with a fresh Uploader and returned by instance().
 */
package transport

/** The shared report transport. */
class TransportEngine(@JvmField val uploader: Uploader) {
    companion object {
        private val INSTANCE = TransportEngine(Uploader())

        @JvmStatic
        fun instance(): TransportEngine = INSTANCE
    }
}
