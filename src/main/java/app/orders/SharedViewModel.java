package app.orders;

import androidx.lifecycle.ViewModel;

import analytics.TaggedWrapper;

import app.component.ComponentHolder;
import app.core.AnalyticsTracker;
import app.core.TagItemsFlowBinding;
import app.liveevent.SingleLiveEvent;
import app.location.ObjectWrapper;
import app.remote2.PurchaseQueryAdapter;
import app.remote2.RepositoryCallAdapter;

/**
 * Holds the injected collaborators plus eleven SingleLiveEvent channels. Each channel is created
 * once with the view model and never replaced.
 */
public final class SharedViewModel extends ViewModel {

  public final PurchaseQueryAdapter loginUseCase;

  public final PurchaseQueryAdapter logoutUseCase;

  public final RepositoryCallAdapter sessionStore;

  public final RepositoryCallAdapter syncStore;

  public final AnalyticsTracker analytics;

  public final ComponentHolder preferences;

  public final TagItemsFlowBinding messenger;

  public final TaggedWrapper networkState;

  public final ObjectWrapper resultHolder;

  public final SingleLiveEvent loadingState = new SingleLiveEvent();

  public final SingleLiveEvent errorState = new SingleLiveEvent();

  public final SingleLiveEvent successState = new SingleLiveEvent();

  public final SingleLiveEvent dialogState = new SingleLiveEvent();

  public final SingleLiveEvent navigationState = new SingleLiveEvent();

  public final SingleLiveEvent refreshState = new SingleLiveEvent();

  public final SingleLiveEvent pagingState = new SingleLiveEvent();

  public final SingleLiveEvent selectionState = new SingleLiveEvent();

  public final SingleLiveEvent filterState = new SingleLiveEvent();

  public final SingleLiveEvent sortState = new SingleLiveEvent();

  public final SingleLiveEvent searchState = new SingleLiveEvent();

  /**
   * Argument order differs from field order: login, logout, preferences, sessionStore, analytics,
   * syncStore, messenger, networkState, resultHolder. Login and logout share a type, as do
   * sessionStore and syncStore, so swapped arguments still compile.
   */
  public SharedViewModel(PurchaseQueryAdapter loginUseCase, PurchaseQueryAdapter logoutUseCase,
      ComponentHolder preferences, RepositoryCallAdapter sessionStore,
      AnalyticsTracker analytics, RepositoryCallAdapter syncStore,
      TagItemsFlowBinding messenger, TaggedWrapper networkState, ObjectWrapper resultHolder) {
    this.loginUseCase = loginUseCase;
    this.logoutUseCase = logoutUseCase;
    this.preferences = preferences;
    this.sessionStore = sessionStore;
    this.analytics = analytics;
    this.syncStore = syncStore;
    this.messenger = messenger;
    this.networkState = networkState;
    this.resultHolder = resultHolder;
  }
}
