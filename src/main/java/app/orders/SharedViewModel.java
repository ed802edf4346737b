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

  // The orders page, its observers and its callbacks name the same eleven channels differently;
  // each getter below returns the channel at the same position in the field list above.

  public SingleLiveEvent getBundleAliveResult() {
    return loadingState;
  }

  public SingleLiveEvent getNotificationsToggleResult() {
    return errorState;
  }

  public SingleLiveEvent getRequestBundleResult() {
    return successState;
  }

  public SingleLiveEvent getAcceptResult() {
    return dialogState;
  }

  public SingleLiveEvent getDeclineResult() {
    return navigationState;
  }

  public SingleLiveEvent getBundleOrders() {
    return refreshState;
  }

  public SingleLiveEvent getSelectedOrder() {
    return pagingState;
  }

  public SingleLiveEvent getTimeLinesResult() {
    return selectionState;
  }

  public SingleLiveEvent getBundleDetailsResult() {
    return filterState;
  }

  public SingleLiveEvent getReroutingResult() {
    return sortState;
  }

  public SingleLiveEvent getTrackingResult() {
    return searchState;
  }

  /** The loaded bundle (callback 4). */
  public SingleLiveEvent getBundleLiveData() {
    return navigationState;
  }

  /** The bundle's orders, data only (callback 5). */
  public SingleLiveEvent getSelectionLiveData() {
    return refreshState;
  }

  /** The selected order, data only (callback 6). */
  public SingleLiveEvent getStatusLiveData() {
    return pagingState;
  }

  /** The bundle's timeline (callback 9). */
  public SingleLiveEvent getStateLiveData() {
    return sortState;
  }

  /** The bundle details that bind the page (callback 8). */
  public SingleLiveEvent getOrderLiveData() {
    return filterState;
  }

  /** BundleFragment.reloadBundle's result, after which the rerouting state is checked (callback 7). */
  public SingleLiveEvent getDataLiveData() {
    return selectionState;
  }

  /** The location tracking check (callback 10). */
  public SingleLiveEvent getErrorLiveData() {
    return searchState;
  }

  /** Accepting the bundle (callback 3). */
  public SingleLiveEvent getLoadingLiveData() {
    return dialogState;
  }

  /** Declining the bundle (callback 0). */
  public SingleLiveEvent getRefreshLiveData() {
    return loadingState;
  }

  /** Requests whose result only ends the loading state (callback 1; the check-in's is callback 2). */
  public SingleLiveEvent getCartLiveData() {
    return errorState;
  }

  /** Shared results this page does not act on (callback 0). */
  public SingleLiveEvent getResultLiveData() {
    return loadingState;
  }

  // The page's use cases, under the names it calls them by.

  public PurchaseQueryAdapter getLoadBundleUseCase() {
    return loginUseCase;
  }

  public PurchaseQueryAdapter getBundleStatusUseCase() {
    return logoutUseCase;
  }

  /** The timeline call (FetchTimelineUseCase), run with the bundle's OrderBundleParams. */
  public RepositoryCallAdapter getBundleDetailsUseCase() {
    return syncStore;
  }

  public RepositoryCallAdapter getRouteUseCase() {
    return sessionStore;
  }

  public AnalyticsTracker getPayscaleUseCase() {
    return analytics;
  }

  public ComponentHolder getBundleActionsUseCase() {
    return preferences;
  }

  public TagItemsFlowBinding getOrderStatusUseCase() {
    return messenger;
  }

  public TaggedWrapper getMergeUseCase() {
    return networkState;
  }
}
