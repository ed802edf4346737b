package app.chat3

/** Where ChatEventForwarder delivers results: kind 0 to chatHandler, any other kind to orderHandler. */
interface ChatEventOwner {
    val chatHandler: ResultLiveData
    val orderHandler: ResultLiveData
}
