package app.payscale

/** A screen showing a new pay scale, whose OK marks the pay scale as seen. */
interface PayScaleScreen {
    val payscaleId: String?

    fun loadingHost(): LoadingHost

    fun getViewModel(): PayScaleViewModel

    /** Shows the loading indicator. */
    interface LoadingHost {
        fun showLoading()
    }
}
