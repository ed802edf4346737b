package androidx.appcompat.widget

/** The app's receipt upload listener (moved here by the shrinker): told the uploaded image's url. */
interface g1_2 {
    fun onReceiptUrlReceived(url: String)
}
