/*
 * Builds dependencies on demand. get() first checks switchId and then id. With switchId 0 it
 * treats the injector as SingletonComponentImpl and builds one remote or local repository from
 * ErrorMapper, a new AuthInterceptor and, for some ids, DAOs taken from AppModule.getDatabase.
 * With any other switchId it treats the injector as ServiceModule and builds a view model. For
 * that it pulls objects from the providers on singletonComponent, wraps them in adapters, loaders,
 * handlers or executors, and adds results of ServiceModule factory functions. Nothing is cached
 * here, so each get() returns a newly constructed object.
 */
package app.di.factory

// Builds one dependency per id; switchId 0 selects the singleton-scoped repositories, any other value the view models.
class SwitchingProvider<T>(
    val injector: u9.a_2,
    val id: Int,
    val switchId: Int
) : v9.b_2<T> {

    /**
     * The result is cast with an unchecked `as T`, so a wrong id for the requested T is not caught
     * inside this method. For example, a SwitchingProvider<UserRepository> built with switchId 0
     * and id 0 returns an OrderRepository without error. The ClassCastException appears only where
     * the caller first uses the value as a UserRepository. The id, the switchId and the caller's T
     * must therefore match by hand.
     */
    override fun get(): T {
        // Only the exact value 0 selects the repository branch. Every other value, including
        // negative ones, builds view models. switchId and id are read-only properties, so one
        // provider instance always takes the same branch.
        when(switchId) {
            0 -> {
                // This cast is checked. An injector of any other type throws ClassCastException
                // before any id is examined. Only contextModule is read from it below.
                val singletonCImpl = injector as app.di.factory.SingletonComponentImpl
                // Ids 0 to 29 are handled here, each branch independent of the others. Any other
                // id reaches the else branch and throws AssertionError carrying the id: for
                // example, id 30 fails with the message "30".
                when(id) {
                    0 -> {
                        // The value produced from contextModule is used here only as the argument
                        // to AppModule.getDatabase. Branches that build no DAO skip this call
                        // entirely.
                        val api = t9.a_2.a(singletonCImpl.contextModule);
                        // ErrorMapper is referenced, not constructed, in every branch.
                        // AuthInterceptor() creates a fresh interceptor on each get(), so no two
                        // built repositories share one interceptor.
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        // AppModule.getDatabase is called once per DAO, three times in this
                        // branch. Whether the three DAOs come from one database instance depends
                        // on getDatabase, not on this code.
                        val orderDao = app.module.AppModule.getDatabase(api).orderDao();
                        val orderProductDao = app.module.AppModule.getDatabase(api).orderProductDao();
                        val amplitudeOrderDetailsDao = app.module.AppModule.getDatabase(api).amplitudeOrderDetailsDao();
                        // OrderRepository takes errorMapper, then authInterceptor, then the three
                        // DAOs in this order. Adding or reordering a DAO means changing this
                        // argument list to match its constructor.
                        val orderRepository = app.remote.OrderRepository(errorMapper, authInterceptor, orderDao, orderProductDao, amplitudeOrderDetailsDao);
                        return orderRepository as T;
                    }
                    1 -> {
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        // UserRepository needs no database, so this branch never touches
                        // contextModule.
                        val userRepository = app.remote.UserRepository(errorMapper, authInterceptor);
                        return userRepository as T;
                    }
                    2 -> {
                        // Same database access as id 0, but only orderProductDao is fetched, and
                        // it is the only DAO OrderProductRepository receives.
                        val api = t9.a_2.a(singletonCImpl.contextModule);
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        val orderProductDao = app.module.AppModule.getDatabase(api).orderProductDao();
                        val orderProduct = app.remote.OrderProductRepository(errorMapper, authInterceptor, orderProductDao);
                        return orderProduct as T;
                    }
                    3 -> {
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        // Ids 3, 4 and 6 to 15 follow one shape: two shared inputs and a single
                        // constructor call with errorMapper first and authInterceptor second.
                        val searchProductsUseCase = app.remote.SearchProductsUseCase(errorMapper, authInterceptor);
                        return searchProductsUseCase as T;
                    }
                    4 -> {
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        val categoryProductsFetcher = app.remote.CategoryProductsFetcher(errorMapper, authInterceptor);
                        return categoryProductsFetcher as T;
                    }
                    5 -> {
                        val api = t9.a_2.a(singletonCImpl.contextModule);
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        // Only the amplitude DAO is fetched here. Ids 0 and 5 both obtain that DAO
                        // through separate getDatabase calls.
                        val amplitudeOrderDetailsDao = app.module.AppModule.getDatabase(api).amplitudeOrderDetailsDao();
                        val amplitudeOrderDetailsRepository = app.remote.AmplitudeOrderDetailsRepository(errorMapper, authInterceptor, amplitudeOrderDetailsDao);
                        return amplitudeOrderDetailsRepository as T;
                    }
                    6 -> {
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        val callMadeSender = app.remote.CallMadeSender(errorMapper, authInterceptor);
                        return callMadeSender as T;
                    }
                    7 -> {
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        val bankingInfoCall = app.remote.BankingInfoCall(errorMapper, authInterceptor);
                        return bankingInfoCall as T;
                    }
                    8 -> {
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        // Id 8 builds BundleRepository2, while id 28 builds BundleRepository. They
                        // are separate types with separate ids, and a caller asking for one must
                        // not use the other's id.
                        val bundleRepository = app.remote.BundleRepository2(errorMapper, authInterceptor);
                        return bundleRepository as T;
                    }
                    9 -> {
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        val itemResponseFetcher = app.remote.ResponseFetcher(errorMapper, authInterceptor);
                        return itemResponseFetcher as T;
                    }
                    10 -> {
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        val payScaleSeenSender = app.remote.PayScaleSeenSender(errorMapper, authInterceptor);
                        return payScaleSeenSender as T;
                    }
                    11 -> {
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        val fetchTimelineUseCase = app.remote.FetchTimelineUseCase(errorMapper, authInterceptor);
                        return fetchTimelineUseCase as T;
                    }
                    12 -> {
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        // RequestRepository receives only the two shared inputs; nothing from
                        // contextModule is needed.
                        val requestRepository = app.remote.RequestRepository(errorMapper, authInterceptor);
                        return requestRepository as T;
                    }
                    13 -> {
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        val scheduleRepository = app.remote.ScheduleRepository(errorMapper, authInterceptor);
                        return scheduleRepository as T;
                    }
                    14 -> {
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        val categoryRepository = app.remote.CategoryRepository(errorMapper, authInterceptor);
                        return categoryRepository as T;
                    }
                    15 -> {
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        val chatRepository = app.remote.ChatRepository(errorMapper, authInterceptor);
                        return chatRepository as T;
                    }
                    16 -> {
                        val api = t9.a_2.a(singletonCImpl.contextModule);
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        val orderDao = app.module.AppModule.getDatabase(api).orderDao();
                        // ConsumerRequestSender takes authInterceptor before errorMapper, the
                        // reverse of most branches. Ids 19, 27 and 29 also use that reversed
                        // order, so copying arguments between branches must keep each
                        // constructor's own order.
                        val consumerRequestSender = app.remote.ConsumerRequestSender(authInterceptor, errorMapper, orderDao);
                        return consumerRequestSender as T;
                    }
                    17 -> {
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        val dashboardFetcher = app.remote.DashboardFetcher(errorMapper, authInterceptor);
                        return dashboardFetcher as T;
                    }
                    18 -> {
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        val destinationRequests = app.remote.DestinationRequests(errorMapper, authInterceptor);
                        return destinationRequests as T;
                    }
                    19 -> {
                        val api = t9.a_2.a(singletonCImpl.contextModule);
                        val errorMapper = app.data.remote.ErrorMapper;
                        // orderDao is fetched before authInterceptor is created. That local order
                        // does not affect the argument order passed to LocalOrderRepository.
                        val orderDao = app.module.AppModule.getDatabase(api).orderDao();
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        return app.remote.LocalOrderRepository(authInterceptor, errorMapper, orderDao) as T;
                    }
                    20 -> {
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        val drariLixRepository = app.remote.DrariLixRepository(errorMapper, authInterceptor);
                        return drariLixRepository as T;
                    }
                    21 -> {
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        val passwordUseCase = app.remote.PasswordUseCase(errorMapper, authInterceptor);
                        return passwordUseCase as T;
                    }
                    22 -> {
                        val context = t9.a_2.a(singletonCImpl.contextModule);
                        // This is the only branch that reads applicationContext from the
                        // contextModule-derived value. InvoiceRepository receives it as its first
                        // argument, ahead of errorMapper and authInterceptor.
                        val applicationContext = context.applicationContext;
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        val invoiceRepository = app.remote.InvoiceRepository(applicationContext, errorMapper, authInterceptor);
                        return invoiceRepository as T;
                    }
                    23 -> {
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        val sendLocationCall = app.remote.SendLocationCall(errorMapper, authInterceptor);
                        return sendLocationCall as T;
                    }
                    24 -> {
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        // Ids 23 to 26 need no DAO and are built like the plain network branches
                        // above.
                        val pickerDeviceRequests = app.remote.PickerDeviceRequests(errorMapper, authInterceptor);
                        return pickerDeviceRequests as T;
                    }
                    25 -> {
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        val checkAppVersionUseCase = app.remote.CheckAppVersionUseCase(errorMapper, authInterceptor);
                        return checkAppVersionUseCase as T;
                    }
                    26 -> {
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        val myOrderRepository = app.remote.MyOrderRepository(errorMapper, authInterceptor);
                        return myOrderRepository as T;
                    }
                    27 -> {
                        val api = t9.a_2.a(singletonCImpl.contextModule);
                        val errorMapper = app.data.remote.ErrorMapper;
                        val orderDao = app.module.AppModule.getDatabase(api).orderDao();
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        // OrderHistoryRepository uses the same authInterceptor, errorMapper,
                        // orderDao argument order as ids 16, 19 and 29.
                        return app.remote.OrderHistoryRepository(authInterceptor, errorMapper, orderDao) as T;
                    }
                    28 -> {
                        val errorMapper = app.data.remote.ErrorMapper;
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        val bundleRepository = app.remote.BundleRepository(errorMapper, authInterceptor);
                        return bundleRepository as T;
                    }
                    29 -> {
                        val api = t9.a_2.a(singletonCImpl.contextModule);
                        val errorMapper = app.data.remote.ErrorMapper;
                        val orderDao = app.module.AppModule.getDatabase(api).orderDao();
                        val authInterceptor = app.data.remote.AuthInterceptor();
                        // The last singleton-side id. Adding a new one requires a new branch
                        // before the else, or get() throws AssertionError for it.
                        return app.remote.OrderSyncRepository(authInterceptor, errorMapper, orderDao) as T;
                    }
                    else -> throw AssertionError(id);
                }
            }
            else -> {
                // This cast is reached for every nonzero switchId. An injector that is not a
                // ServiceModule throws ClassCastException here.
                val serviceModule = injector as app.di.factory.ServiceModule
                // Ids 0 to 41 are handled here. Anything else throws AssertionError with the id,
                // so id 42 fails with the message "42".
                when(id) {
                    0 -> {
                        // The settings, auth, debug-meta and repository providers come from
                        // ServiceModule factory functions. Each call receives its own return
                        // value, and ProductViewModel takes all six arguments in exactly this order.
                        val settingsProvider = app.di.factory.ServiceModule.createSettingsProvider(serviceModule);
                        val authProvider = app.di.factory.ServiceModule.createAuthProvider(serviceModule);
                        // This cast to the concrete type is checked, unlike the final `as T`. If
                        // searchProductsUseCaseProvider ever returns a different type, the failure
                        // happens on this line rather than at the caller.
                        val searchProductsUseCase = serviceModule.singletonComponent.searchProductsUseCaseProvider.get() as app.remote.SearchProductsUseCase
                        // The raw repository is not passed on directly. ProductViewModel receives
                        // it wrapped in a RepositoryCallAdapter, and the category fetcher below is
                        // wrapped the same way.
                        val searchProductsCall = app.remote2.RepositoryCallAdapter(searchProductsUseCase);
                        val categoryProductsFetcher = serviceModule.singletonComponent.categoryProductsFetcherProvider.get() as app.remote.CategoryProductsFetcher
                        val categoryProductsCall = app.remote2.RepositoryCallAdapter(categoryProductsFetcher);
                        val debugMetaProvider = app.di.factory.ServiceModule.createDebugMetaProvider(serviceModule);
                        val remoteRepository = app.di.factory.ServiceModule.createRepositoryProvider(serviceModule);
                        return app.components.ProductViewModel(settingsProvider, authProvider, searchProductsCall, categoryProductsCall, debugMetaProvider, remoteRepository) as T;
                    }
                    1 -> {
                        // The BankingInfoCall instance goes straight into a RequestHandler. The
                        // view model sees only the handler.
                        val bankingInfoHandler = app.handler.RequestHandler(serviceModule.singletonComponent.bankingInfoCallProvider.get() as app.remote.BankingInfoCall);
                        return app.banking.BankingInfoViewModel(bankingInfoHandler) as T;
                    }
                    // This view model takes no constructor arguments, so nothing is read from
                    // serviceModule.
                    2 -> return app.standalone.StandaloneViewModel() as T;
                    3 -> {
                        // bundleRepository2Provider.get() is called three times, once per
                        // consumer. Each adapter or use case gets whatever that call returns,
                        // whether shared or new.
                        val bundleRepository = serviceModule.singletonComponent.bundleRepository2Provider.get() as app.remote.BundleRepository2
                        // The two BundleCallAdapter instances differ only in the integer passed (1
                        // here, 0 below). BundleViewModel receives the 1-adapter first and the
                        // 0-adapter second, so swapping either the literals or the variables swaps
                        // its first two arguments.
                        val bundleCall = app.remote2.BundleCallAdapter(bundleRepository, 1);
                        val bundleRepositoryForList = serviceModule.singletonComponent.bundleRepository2Provider.get() as app.remote.BundleRepository2
                        val bundleListCall = app.remote2.BundleCallAdapter(bundleRepositoryForList, 0);
                        val bundleRepositoryForUseCase = serviceModule.singletonComponent.bundleRepository2Provider.get() as app.remote.BundleRepository2
                        val bundleUseCase = app.adapter.BundleUseCase(bundleRepositoryForUseCase);
                        val itemResponseFetcher = serviceModule.singletonComponent.itemResponseFetcherProvider.get() as app.remote.ResponseFetcher
                        val itemResponseCall = app.remote2.RepositoryCallAdapter(itemResponseFetcher);
                        val payScaleSeenSender = serviceModule.singletonComponent.payScaleSeenSenderProvider.get() as app.remote.PayScaleSeenSender
                        // PayScaleSeenSender is wrapped in PayScaleSeenUseCase before being passed
                        // on.
                        val payScaleSeenUseCase = app.usecase.PayScaleSeenUseCase(payScaleSeenSender);
                        // createRepositoryCallAdapter, createSettingsProvider and
                        // createSharedState are ServiceModule functions given this module. Their
                        // results are separate calls, not values reused from earlier lines.
                        val repositoryCall = app.di.factory.ServiceModule.createRepositoryCallAdapter(serviceModule);
                        val settingsProvider = app.di.factory.ServiceModule.createSettingsProvider(serviceModule);
                        val sharedState = app.di.factory.ServiceModule.createSharedState(serviceModule);
                        val scheduleRepository = serviceModule.singletonComponent.scheduleRepositoryProvider.get() as app.remote.ScheduleRepository
                        // The schedule repository is wrapped in RequestUseCase. Id 37 wraps it the
                        // same way through a separate get().
                        val scheduleUseCase = app.domain.RequestUseCase(scheduleRepository);
                        // BundleViewModel takes nine arguments in exactly this order, matching the
                        // variables built above.
                        return app.bundle.BundleViewModel(bundleCall, bundleListCall, bundleUseCase, itemResponseCall, payScaleSeenUseCase, repositoryCall, settingsProvider, sharedState, scheduleUseCase) as T;
                    }
                    4 -> {
                        val categoryRepository = serviceModule.singletonComponent.categoryRepositoryProvider.get() as app.remote.CategoryRepository
                        // The view model receives a RepositoryCallAdapter around the category
                        // repository, not the repository itself.
                        val categoryCall = app.remote2.RepositoryCallAdapter(categoryRepository);
                        return app.category.CategoryViewModel(categoryCall) as T;
                    }
                    5 -> {
                        val chatRepository = serviceModule.singletonComponent.chatRepositoryProvider.get() as app.remote.ChatRepository
                        // ChatRoomViewModel gets a RepositoryLoader around the chat repository. Id
                        // 20 builds its own loader from its own get() on chatRepositoryProvider.
                        val chatLoader = app.usecase.RepositoryLoader(chatRepository);
                        val debugMetaProvider = app.di.factory.ServiceModule.createDebugMetaProvider(serviceModule);
                        return app.chat.ChatRoomViewModel(chatLoader, debugMetaProvider) as T;
                    }
                    6 -> {
                        // RepositoryViewModel needs only the result of createRepositoryProvider.
                        val remoteRepository = app.di.factory.ServiceModule.createRepositoryProvider(serviceModule);
                        return app.repository.RepositoryViewModel(remoteRepository) as T;
                    }
                    7 -> {
                        val settingsProvider = app.di.factory.ServiceModule.createSettingsProvider(serviceModule);
                        return app.settings.SettingsViewModel(settingsProvider) as T;
                    }
                    8 -> {
                        // Three separate ServiceModule factory calls, passed in this order to
                        // DebugMetaViewModel.
                        val debugMetaProvider = app.di.factory.ServiceModule.createDebugMetaProvider(serviceModule);
                        val remoteRepository = app.di.factory.ServiceModule.createRepositoryProvider(serviceModule);
                        val settingsProvider = app.di.factory.ServiceModule.createSettingsProvider(serviceModule);
                        return app.debug.DebugMetaViewModel(debugMetaProvider, remoteRepository, settingsProvider) as T;
                    }
                    9 -> {
                        val consumerRequestSender = serviceModule.singletonComponent.consumerRequestSenderProvider.get() as app.remote.ConsumerRequestSender
                        // ConsumerRequestSender is wrapped in RequestUseCase, the same wrapper
                        // used for the schedule repository.
                        val consumerRequestUseCase = app.domain.RequestUseCase(consumerRequestSender);
                        return app.consumer.ConsumerRequestViewModel(consumerRequestUseCase) as T;
                    }
                    10 -> {
                        val dashboardFetcher = serviceModule.singletonComponent.dashboardFetcherProvider.get() as app.remote.DashboardFetcher
                        // The dashboard fetcher reaches the view model only through a
                        // RepositoryLoader.
                        val dashboardLoader = app.usecase.RepositoryLoader(dashboardFetcher);
                        return app.dashboard.DashboardViewModel(dashboardLoader) as T;
                    }
                    11 -> {
                        val settingsProvider = app.di.factory.ServiceModule.createSettingsProvider(serviceModule);
                        val debugMetaProvider = app.di.factory.ServiceModule.createDebugMetaProvider(serviceModule);
                        val repositoryCall = app.di.factory.ServiceModule.createRepositoryCallAdapter(serviceModule);
                        // The fourth argument is created inline, after the other three factory
                        // calls have already run.
                        return app.overview.OverviewViewModel(settingsProvider, debugMetaProvider, repositoryCall, app.di.factory.ServiceModule.createRepositoryProvider(serviceModule)) as T;
                    }
                    12 -> {
                        // AuthProvider is constructed around the DestinationRequests instance.
                        // That is the object DestinationViewModel receives first.
                        val destinationProvider = app.provider.AuthProvider(serviceModule.singletonComponent.destinationRequestsProvider.get() as app.remote.DestinationRequests);
                        val remoteRepository = app.di.factory.ServiceModule.createRepositoryProvider(serviceModule);
                        val localOrderRepository = serviceModule.singletonComponent.localOrderRepositoryProvider.get() as app.remote.LocalOrderRepository
                        // The local order repository is wrapped in a RepositoryExecutor, and the
                        // view model receives the executor.
                        val localOrderExecutor = app.executor.RepositoryExecutor(localOrderRepository);
                        return app.destination.DestinationViewModel(destinationProvider, remoteRepository, localOrderExecutor) as T;
                    }
                    13 -> {
                        val settingsProvider = app.di.factory.ServiceModule.createSettingsProvider(serviceModule);
                        val authProvider = app.di.factory.ServiceModule.createAuthProvider(serviceModule);
                        // AccountViewModel takes the settings provider before the auth provider.
                        return app.account.AccountViewModel(settingsProvider, authProvider) as T;
                    }
                    14 -> {
                        val drariLixRepository = serviceModule.singletonComponent.drariLixRepositoryProvider.get() as app.remote.DrariLixRepository
                        // RepositoryProvider is built with no arguments and given its repository
                        // by property assignment afterwards. The assignment must stay before the
                        // provider is passed to the view model, or the view model receives a
                        // provider without this repository set.
                        val drariLixProvider = app.provider.RepositoryProvider();
                        drariLixProvider.repository = drariLixRepository;
                        // This is a second, separate get() on drariLixRepositoryProvider for the
                        // call adapter. It matches the instance above only if that provider
                        // caches.
                        val drariLixRepositoryForCall = serviceModule.singletonComponent.drariLixRepositoryProvider.get() as app.remote.DrariLixRepository
                        val drariLixCall = app.remote2.RepositoryCallAdapter(drariLixRepositoryForCall);
                        // DrariLixViewModel receives the provider first and the call adapter
                        // second.
                        return app.drarilix.DrariLixViewModel(drariLixProvider, drariLixCall) as T;
                    }
                    15 -> {
                        val remoteRepository = app.di.factory.ServiceModule.createRepositoryProvider(serviceModule);
                        // RecordsViewModel receives only the result of createRepositoryProvider.
                        return app.records.RecordsViewModel(remoteRepository) as T;
                    }
                    16 -> {
                        // PasswordUseCase is wrapped in a RequestHandler, as BankingInfoCall is
                        // for id 1.
                        val passwordHandler = app.handler.RequestHandler(serviceModule.singletonComponent.passwordUseCaseProvider.get() as app.remote.PasswordUseCase);
                        return app.password.PasswordViewModel(passwordHandler) as T;
                    }
                    17 -> {
                        val invoiceRepository = serviceModule.singletonComponent.invoiceRepositoryProvider.get() as app.remote.InvoiceRepository
                        // Ids 17, 18 and 19 each make their own get() on invoiceRepositoryProvider
                        // and their own RepositoryLoader, so the three invoice view models never
                        // share a loader.
                        val invoiceLoader = app.usecase.RepositoryLoader(invoiceRepository);
                        return app.invoice.InvoiceViewModel(invoiceLoader) as T;
                    }
                    18 -> {
                        val invoiceRepository = serviceModule.singletonComponent.invoiceRepositoryProvider.get() as app.remote.InvoiceRepository
                        val invoiceLoader = app.usecase.RepositoryLoader(invoiceRepository);
                        return app.invoice2.InvoiceDetailsViewModel(invoiceLoader) as T;
                    }
                    19 -> {
                        val invoiceRepository = serviceModule.singletonComponent.invoiceRepositoryProvider.get() as app.remote.InvoiceRepository
                        val invoiceLoader = app.usecase.RepositoryLoader(invoiceRepository);
                        return app.invoice3.InvoiceListViewModel(invoiceLoader) as T;
                    }
                    20 -> {
                        // MainViewModel takes five inputs, in order: request use case, location
                        // executor, device handler, chat loader, version-check adapter. The
                        // adapter pattern for the version check is repeated in id 39.
                        val requestUseCase = app.di.factory.ServiceModule.createRequestUseCase(serviceModule);
                        val sendLocationCall = serviceModule.singletonComponent.sendLocationCallProvider.get() as app.remote.SendLocationCall
                        val sendLocationExecutor = app.executor.RepositoryExecutor(sendLocationCall);
                        // The PickerDeviceRequests instance is wrapped in a RequestHandler inline,
                        // without a local variable for the raw repository.
                        val pickerDeviceHandler = app.handler.RequestHandler(serviceModule.singletonComponent.pickerDeviceRequestsProvider.get() as app.remote.PickerDeviceRequests);
                        val chatRepository = serviceModule.singletonComponent.chatRepositoryProvider.get() as app.remote.ChatRepository
                        val chatLoader = app.usecase.RepositoryLoader(chatRepository);
                        val checkAppVersionUseCase = serviceModule.singletonComponent.checkAppVersionUseCaseProvider.get() as app.remote.CheckAppVersionUseCase
                        val checkAppVersionCall = app.remote2.RepositoryCallAdapter(checkAppVersionUseCase);
                        return app.main.MainViewModel(requestUseCase, sendLocationExecutor, pickerDeviceHandler, chatLoader, checkAppVersionCall) as T;
                    }
                    21 -> {
                        val myOrderRepository = serviceModule.singletonComponent.myOrderRepositoryProvider.get() as app.remote.MyOrderRepository
                        // Here the first adapter gets 0 and the second gets 1, the opposite of id
                        // 3's BundleCallAdapter pair. MyOrderViewModel receives the 0-adapter as
                        // its first argument.
                        val myOrderCall = app.remote2.MyOrderCallAdapter(myOrderRepository, 0);
                        val myOrderRepositoryForDetails = serviceModule.singletonComponent.myOrderRepositoryProvider.get() as app.remote.MyOrderRepository
                        val myOrderDetailsCall = app.remote2.MyOrderCallAdapter(myOrderRepositoryForDetails, 1);
                        return app.myorder.MyOrderViewModel(myOrderCall, myOrderDetailsCall) as T;
                    }
                    22 -> {
                        val sharedState = app.di.factory.ServiceModule.createSharedState(serviceModule);
                        // SharedStateViewModel receives only the result of createSharedState.
                        return app.shared.SharedStateViewModel(sharedState) as T;
                    }
                    23 -> {
                        val orderHistoryRepository = serviceModule.singletonComponent.orderHistoryRepositoryProvider.get() as app.remote.OrderHistoryRepository
                        // Ids 23, 30 and 36 each wrap their own
                        // orderHistoryRepositoryProvider.get() in a new OrderHistoryUseCase. Each
                        // also calls createRequestUseCase and differs only in the remaining
                        // arguments.
                        val orderHistoryUseCase = app.usecase.OrderHistoryUseCase(orderHistoryRepository);
                        val requestUseCase = app.di.factory.ServiceModule.createRequestUseCase(serviceModule);
                        val settingsProvider = app.di.factory.ServiceModule.createSettingsProvider(serviceModule);
                        return app.history.OrderHistoryViewModel(orderHistoryUseCase, requestUseCase, settingsProvider) as T;
                    }
                    24 -> {
                        val sharedState = app.di.factory.ServiceModule.createSharedState(serviceModule);
                        val repositoryCall = app.di.factory.ServiceModule.createRepositoryCallAdapter(serviceModule);
                        // OrderMapViewModel takes the shared state first and the call adapter
                        // second.
                        return ordermap.OrderMapViewModel(sharedState, repositoryCall) as T;
                    }
                    // LocalViewModel takes no constructor arguments; ids 2, 31, 33, 38 and 40 are
                    // likewise built without dependencies.
                    25 -> return app.local.LocalViewModel() as T;
                    26 -> {
                        val authProvider = app.di.factory.ServiceModule.createAuthProvider(serviceModule);
                        // Ids 26, 27 and 28 each call createAuthProvider separately and pass the
                        // result as the only argument.
                        return app.auth.AuthViewModel(authProvider) as T;
                    }
                    27 -> {
                        val authProvider = app.di.factory.ServiceModule.createAuthProvider(serviceModule);
                        return app.auth2.AuthDetailsViewModel(authProvider) as T;
                    }
                    28 -> {
                        val authProvider = app.di.factory.ServiceModule.createAuthProvider(serviceModule);
                        return app.auth3.AuthStatusViewModel(authProvider) as T;
                    }
                    29 -> {
                        val settingsProvider = app.di.factory.ServiceModule.createSettingsProvider(serviceModule);
                        val authProvider = app.di.factory.ServiceModule.createAuthProvider(serviceModule);
                        val debugMetaProvider = app.di.factory.ServiceModule.createDebugMetaProvider(serviceModule);
                        val repositoryCall = app.di.factory.ServiceModule.createRepositoryCallAdapter(serviceModule);
                        // SessionViewModel receives four factory results, in the order in which
                        // they are created above.
                        return app.session.SessionViewModel(settingsProvider, authProvider, debugMetaProvider, repositoryCall) as T;
                    }
                    30 -> {
                        val orderHistoryRepository = serviceModule.singletonComponent.orderHistoryRepositoryProvider.get() as app.remote.OrderHistoryRepository
                        val orderHistoryUseCase = app.usecase.OrderHistoryUseCase(orderHistoryRepository);
                        val requestUseCase = app.di.factory.ServiceModule.createRequestUseCase(serviceModule);
                        val sharedState = app.di.factory.ServiceModule.createSharedState(serviceModule);
                        // The details view model takes sharedState as its third argument, where id
                        // 23 passes settingsProvider.
                        return app.history2.OrderHistoryDetailsViewModel(orderHistoryUseCase, requestUseCase, sharedState) as T;
                    }
                    31 -> return app.display.DisplayViewModel() as T;
                    32 -> {
                        val authProvider = app.di.factory.ServiceModule.createAuthProvider(serviceModule);
                        val settingsProvider = app.di.factory.ServiceModule.createSettingsProvider(serviceModule);
                        val debugMetaProvider = app.di.factory.ServiceModule.createDebugMetaProvider(serviceModule);
                        // PreferencesViewModel takes the auth provider first, unlike
                        // AccountViewModel, which takes settings first.
                        return app.preferences.PreferencesViewModel(authProvider, settingsProvider, debugMetaProvider) as T;
                    }
                    33 -> return app.info.InfoViewModel() as T;
                    34 -> {
                        val requestUseCase = app.di.factory.ServiceModule.createRequestUseCase(serviceModule);
                        val sharedState = app.di.factory.ServiceModule.createSharedState(serviceModule);
                        // RequestViewModel takes the request use case and then the shared state.
                        return app.request.RequestViewModel(requestUseCase, sharedState) as T;
                    }
                    35 -> {
                        val bundleRepository = serviceModule.singletonComponent.bundleRepositoryProvider.get() as app.remote.BundleRepository
                        val bundleProvider = app.provider.RepositoryProvider();
                        // Same construct-then-assign pattern as id 14, but with BundleRepository
                        // from bundleRepositoryProvider rather than BundleRepository2. The
                        // assignment must precede the view model's construction.
                        bundleProvider.repository = bundleRepository;
                        return app.bundle2.BundleDetailsViewModel(bundleProvider) as T;
                    }
                    36 -> {
                        val orderHistoryRepository = serviceModule.singletonComponent.orderHistoryRepositoryProvider.get() as app.remote.OrderHistoryRepository
                        val orderHistoryUseCase = app.usecase.OrderHistoryUseCase(orderHistoryRepository);
                        val requestUseCase = app.di.factory.ServiceModule.createRequestUseCase(serviceModule);
                        val debugMetaProvider = app.di.factory.ServiceModule.createDebugMetaProvider(serviceModule);
                        val repositoryCall = app.di.factory.ServiceModule.createRepositoryCallAdapter(serviceModule);
                        // OrderHistoryListViewModel takes four arguments, the last two being
                        // ServiceModule factory results.
                        return app.history3.OrderHistoryListViewModel(orderHistoryUseCase, requestUseCase, debugMetaProvider, repositoryCall) as T;
                    }
                    37 -> {
                        val scheduleRepository = serviceModule.singletonComponent.scheduleRepositoryProvider.get() as app.remote.ScheduleRepository
                        val scheduleUseCase = app.domain.RequestUseCase(scheduleRepository);
                        // The schedule use case here comes from its own get(), separate from the
                        // one built for BundleViewModel under id 3.
                        return app.schedule.ScheduleViewModel(scheduleUseCase) as T;
                    }
                    38 -> return app.form.FormViewModel() as T;
                    39 -> {
                        val requestUseCase = app.di.factory.ServiceModule.createRequestUseCase(serviceModule);
                        val checkAppVersionUseCase = serviceModule.singletonComponent.checkAppVersionUseCaseProvider.get() as app.remote.CheckAppVersionUseCase
                        val checkAppVersionCall = app.remote2.RepositoryCallAdapter(checkAppVersionUseCase);
                        // The request use case comes first and the wrapped version check second.
                        return app.version.AppVersionViewModel(requestUseCase, checkAppVersionCall) as T;
                    }
                    40 -> return app.state.StateViewModel() as T;
                    41 -> {
                        val orderSyncRepository = serviceModule.singletonComponent.orderSyncRepositoryProvider.get() as app.remote.OrderSyncRepository
                        // The order sync repository reaches the view model only through a
                        // RepositoryExecutor, the same wrapper used for local orders in id 12.
                        val orderSyncExecutor = app.executor.RepositoryExecutor(orderSyncRepository);
                        return app.sync.OrderSyncViewModel(orderSyncExecutor) as T;
                    }
                    else -> throw AssertionError(id);
                }
            }
        }
    }
}
