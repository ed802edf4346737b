package app.schedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.DispatchLambda
import app.location.ObjectWrapper
import app.model.resource.Resource
import app.remote2.deviceStateContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** View model of the schedule page (drawer item 2). */
class ScheduleViewModel(
    /** The schedules (ScheduleRepository). */
    @JvmField val scheduleUseCase: ObjectWrapper
) : ViewModel() {
    /** The result of the last schedules request (DispatchLambda 25). */
    val liveData = MutableLiveData<Resource<*>>()

    /** Asks for the picker's schedule; the result reaches liveData on the main thread. */
    fun getSchedules() {
        viewModelScope.launch(Dispatchers.IO) { deviceStateContinuation(scheduleUseCase, DispatchLambda(25, this@ScheduleViewModel)) }
    }
}
