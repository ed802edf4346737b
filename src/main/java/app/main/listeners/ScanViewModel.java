/*
 * ViewModel for a scan screen that holds five injected collaborators and six single-delivery
 * events: loading, error, products, items, total and result. loadProducts starts a LoadCartTask
 * built from the navigator and a ViewModelEventForwarder bound to this ViewModel. The forwarder,
 * not this class, receives the task's output.
 */
package app.main.listeners;

import androidx.lifecycle.ViewModel;

import app.core.MultiHandler;
import app.liveevent.SingleLiveEvent;
import app.location.ObjectWrapper;
import app.remote2.LoadCartTask;
import app.remote2.RepositoryCallAdapter;
import chat.ChatViewRef;
import coroutines.CoroutineLauncher;
import coroutines.IoDispatchers;
import mapping.Mapper;

public final class ScanViewModel extends ViewModel {

    public final ObjectWrapper receiptRepository;
    public final ChatViewRef userPrefs;
    public final Mapper mapper;
    public final MultiHandler navigator;
    public final RepositoryCallAdapter settings;

    /**
     * Each event is created once in the constructor and is never reassigned, so observers can
     * subscribe at any time after construction.
     */
    public final SingleLiveEvent loadingState;
    public final SingleLiveEvent errorState;
    public final SingleLiveEvent productsState;
    public final SingleLiveEvent itemsState;
    public final SingleLiveEvent totalState;
    public final SingleLiveEvent resultState;

    public ScanViewModel(ObjectWrapper receiptRepository, ChatViewRef userPrefs, Mapper mapper, MultiHandler navigator, RepositoryCallAdapter settings) {
        this.receiptRepository = receiptRepository;
        this.userPrefs = userPrefs;
        this.mapper = mapper;
        this.navigator = navigator;
        this.settings = settings;
        this.loadingState = new SingleLiveEvent();
        this.errorState = new SingleLiveEvent();
        this.productsState = new SingleLiveEvent();
        this.itemsState = new SingleLiveEvent();
        this.totalState = new SingleLiveEvent();
        this.resultState = new SingleLiveEvent();
    }

    /** Starts the task on the IO dispatcher; the result is delivered to the callback. */
    public final void loadProducts() {
        // A new forwarder and a new task are built on every call. Repeated calls are therefore not
        // merged into one.
        ViewModelEventForwarder callback = new ViewModelEventForwarder(this, 3);
        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(IoDispatchers.IO), null, null, new LoadCartTask(navigator, callback, null), 3);
    }
}
