/*
 * Maps each view-model class to a fixed key string; any class not in the map falls back to its own
 * name, so keyOf never returns null. KEYS is an immutable map built once, when the object is first
 * used. keyOf does a single lookup and needs no locking.
 */
package app.di.factory

/**
 * The view models the view-model component builds, in the order of their ids in
 * SwitchingProvider (and of the keys of AppComponent and ViewModelFactory, which name them the
 * way the shrunk build did). keyOf() finds the key of a view-model class.
 */
object ViewModelKeys {
    /**
     * Entries whose classes are type aliases, such as DestinationViewModel and DrariLixViewModel,
     * key the aliased class, because ::class.java resolves the alias. If two entries resolved to
     * the same class, mapOf would keep only the later pair.
     */
    private val KEYS: Map<Class<*>, String> = mapOf(
        app.components.ProductViewModel::class.java to "fa.g",
        app.banking.BankingInfoViewModel::class.java to "Z9.e",
        app.standalone.StandaloneViewModel::class.java to "aa.b",
        app.bundle.BundleViewModel::class.java to "Na.h",
        app.category.CategoryViewModel::class.java to "cb.d",
        app.chat.ChatRoomViewModel::class.java to "ga.e",
        app.repository.RepositoryViewModel::class.java to "Ga.i",
        app.settings.SettingsViewModel::class.java to "Ha.g",
        app.debug.DebugMetaViewModel::class.java to "ia.g",
        app.consumer.ConsumerRequestViewModel::class.java to "ha.d",
        app.dashboard.DashboardViewModel::class.java to "Oa.g",
        app.overview.OverviewViewModel::class.java to "ka.f",
        app.destination.DestinationViewModel::class.java to "Ia.g",
        app.account.AccountViewModel::class.java to "la.g",
        app.drarilix.DrariLixViewModel::class.java to "Pa.f",
        app.records.RecordsViewModel::class.java to "Ua.e",
        app.password.PasswordViewModel::class.java to "X9.e",
        app.invoice.InvoiceViewModel::class.java to "ca.g",
        app.invoice2.InvoiceDetailsViewModel::class.java to "da.j",
        app.invoice3.InvoiceListViewModel::class.java to "Qa.g",
        app.main.MainViewModel::class.java to "ea.k",
        app.myorder.MyOrderViewModel::class.java to "Ra.h",
        app.shared.SharedStateViewModel::class.java to "oa.e",
        app.history.OrderHistoryViewModel::class.java to "ra.i",
        ordermap.OrderMapViewModel::class.java to "na.g",
        app.local.LocalViewModel::class.java to "Ya.e",
        app.auth.AuthViewModel::class.java to "Za.e",
        app.auth2.AuthDetailsViewModel::class.java to "ab.f",
        app.auth3.AuthStatusViewModel::class.java to "bb.g",
        app.session.SessionViewModel::class.java to "pa.j",
        app.history2.OrderHistoryDetailsViewModel::class.java to "Va.g",
        app.display.DisplayViewModel::class.java to "db.d",
        app.preferences.PreferencesViewModel::class.java to "qa.g",
        app.info.InfoViewModel::class.java to "eb.e",
        app.request.RequestViewModel::class.java to "Sa.h",
        app.bundle2.BundleDetailsViewModel::class.java to "ta.j",
        app.history3.OrderHistoryListViewModel::class.java to "sa.j",
        app.schedule.ScheduleViewModel::class.java to "Ta.e",
        app.form.FormViewModel::class.java to "Wa.f",
        app.version.AppVersionViewModel::class.java to "Y9.f",
        app.state.StateViewModel::class.java to "wa.b",
        app.sync.OrderSyncViewModel::class.java to "Ja.h"
    )

    /** The key of [modelClass], or its own name when it is not built by the component. */
    @JvmStatic
    fun keyOf(modelClass: Class<*>): String {
        // The lookup matches the exact Class, so a subclass of a listed model falls back to its
        // own name. For example, PaymentViewModel::class.java gives "Pa.f" through the
        // DrariLixViewModel alias, while QuantityViewModel, which is not listed, gives
        // "app.dispatch3.QuantityViewModel".
        return KEYS[modelClass] ?: modelClass.name
    }
}
