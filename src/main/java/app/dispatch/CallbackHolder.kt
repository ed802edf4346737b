package app.dispatch

import java.util.concurrent.Semaphore

/**
 * A value that [producer] makes off the caller's thread for [resultListener] (RunnableTask kind 1);
 * [semaphore] lets one produce-and-deliver run at a time.
 */
class CallbackHolder(@JvmField val producer: Producer, @JvmField var resultListener: ResultListener?) {
    @JvmField
    val semaphore = Semaphore(1)

    fun interface Producer {
        fun produce(): Any?
    }

    fun interface ResultListener {
        fun onResult(result: Any?)
    }
}
