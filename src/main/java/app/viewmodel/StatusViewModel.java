package app.viewmodel;

import app.core.MultiHandler;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.Job;

import app.liveevent.SingleLiveEvent;

/**
 * Holds the job, handler and two single live events used by the status screen.
 */
public final class StatusViewModel extends ViewModel {

    /*
     * Represents the task processing.
     */
    public Job job;

    public final MultiHandler handle;

    /*
     * Receives the published resources.
     */
    public final SingleLiveEvent stateLiveData;

    /**
     * A separate channel from stateLiveData, which receives the resources from
     * ObserveSuspendLambda.
     */
    public final SingleLiveEvent eventLiveData;

    /**
     * The invoice adjustment screen's error texts; empty when the adjustment data loaded without
     * an error.
     */
    public final androidx.lifecycle.MutableLiveData<String> liveDataError = new androidx.lifecycle.MutableLiveData<>();

    /** Whether the invoice adjustment was accepted: the result that eventLiveData receives (DispatchLambda 26). */
    public final androidx.lifecycle.MediatorLiveData<Boolean> liveDataAdjustmentResponse = new androidx.lifecycle.MediatorLiveData<>();

    public StatusViewModel(final MultiHandler handler) {
        this.handle = handler;
        // Both events are created here, so they are never null; job stays null until assigned.
        stateLiveData = new SingleLiveEvent();
        eventLiveData = new SingleLiveEvent();
        liveDataAdjustmentResponse.addSource(eventLiveData, result ->
            liveDataAdjustmentResponse.setValue(((app.model.resource.Resource<?>) result).getStatus() == eu.garlatra.domain.models.Status.SUCCESS));
    }
}
