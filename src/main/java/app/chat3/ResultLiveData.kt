package app.chat3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** Live data of call results: handle(value) sets the result (on the main thread), d(owner, observer) observes it. */
class ResultLiveData : MutableLiveData<Any>() {
    fun handle(value: Any) {
        setValue(value)
    }

    fun d(owner: LifecycleOwner, observer: Observer<Any>) {
        observe(owner, observer)
    }
}
