/*
 * Gives a JsonConverter only for Hc.d_2 formats, and null otherwise.
 */
package serialization

class JsonConverterProvider {
    fun createConverter(format: Cc.f_2): Bb.k? {
        return if (format is Hc.d_2) {
            JsonConverter(format)
        } else {
            null
        }
    }
}
