/*
 * Names the singleton component's numbered provider slots by what they provide, using extension
 * getters, and names ServiceModule's parent field singletonComponent. Each getter only returns its
 * field and creates nothing. Renaming a getter changes no behavior, but pointing it at another
 * slot hands callers a different provider.
 */
package app.di.factory

/*
 * The singleton component's providers by what they provide. The number of each is its id in
 * SwitchingProvider's singleton branch.
 */
val SingletonComponentImpl.orderRepositoryProvider: v9.b_2<*> get() = provider0
/**
 * Every getter returns v9.b_2<*>, so nothing here checks the provided type and callers cast what
 * they get.
 */
val SingletonComponentImpl.userRepositoryProvider: v9.b_2<*> get() = provider1
val SingletonComponentImpl.orderProductRepositoryProvider: v9.b_2<*> get() = provider2
val SingletonComponentImpl.searchProductsUseCaseProvider: v9.b_2<*> get() = provider3
val SingletonComponentImpl.categoryProductsFetcherProvider: v9.b_2<*> get() = provider4
val SingletonComponentImpl.amplitudeOrderDetailsRepositoryProvider: v9.b_2<*> get() = provider5
val SingletonComponentImpl.callMadeSenderProvider: v9.b_2<*> get() = provider6
val SingletonComponentImpl.bankingInfoCallProvider: v9.b_2<*> get() = provider7
/**
 * This reads slot 8, a different field from bundleRepositoryProvider at slot 28. The two names are
 * close and must not be swapped.
 */
val SingletonComponentImpl.bundleRepository2Provider: v9.b_2<*> get() = provider8
val SingletonComponentImpl.itemResponseFetcherProvider: v9.b_2<*> get() = provider9
val SingletonComponentImpl.payScaleSeenSenderProvider: v9.b_2<*> get() = provider10
val SingletonComponentImpl.fetchTimelineUseCaseProvider: v9.b_2<*> get() = provider11
val SingletonComponentImpl.requestRepositoryProvider: v9.b_2<*> get() = provider12
val SingletonComponentImpl.scheduleRepositoryProvider: v9.b_2<*> get() = provider13
val SingletonComponentImpl.categoryRepositoryProvider: v9.b_2<*> get() = provider14
val SingletonComponentImpl.chatRepositoryProvider: v9.b_2<*> get() = provider15
val SingletonComponentImpl.consumerRequestSenderProvider: v9.b_2<*> get() = provider16
val SingletonComponentImpl.dashboardFetcherProvider: v9.b_2<*> get() = provider17
val SingletonComponentImpl.destinationRequestsProvider: v9.b_2<*> get() = provider18
val SingletonComponentImpl.localOrderRepositoryProvider: v9.b_2<*> get() = provider19
val SingletonComponentImpl.drariLixRepositoryProvider: v9.b_2<*> get() = provider20
val SingletonComponentImpl.passwordUseCaseProvider: v9.b_2<*> get() = provider21
val SingletonComponentImpl.invoiceRepositoryProvider: v9.b_2<*> get() = provider22
val SingletonComponentImpl.sendLocationCallProvider: v9.b_2<*> get() = provider23
val SingletonComponentImpl.pickerDeviceRequestsProvider: v9.b_2<*> get() = provider24
val SingletonComponentImpl.checkAppVersionUseCaseProvider: v9.b_2<*> get() = provider25
val SingletonComponentImpl.myOrderRepositoryProvider: v9.b_2<*> get() = provider26
val SingletonComponentImpl.orderHistoryRepositoryProvider: v9.b_2<*> get() = provider27
val SingletonComponentImpl.bundleRepositoryProvider: v9.b_2<*> get() = provider28
/**
 * The ids here run from 0 to 29 without gaps, one slot per getter.
 */
val SingletonComponentImpl.orderSyncRepositoryProvider: v9.b_2<*> get() = provider29

/** The view-model component's singleton component. */
val ServiceModule.singletonComponent: SingletonComponentImpl get() = parent
