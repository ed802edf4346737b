package app.di.factory

/**
 * The view models the view-model component builds, in the order of their ids in
 * SwitchingProvider (and of the keys of AppComponent and ViewModelFactory, which name them the
 * way the shrunk build did). keyOf() finds the key of a view-model class.
 */
object ViewModelKeys {
    private val CLASSES: List<Class<*>> = listOf(
        app.components.ProductViewModel::class.java,
        app.banking.BankingInfoViewModel::class.java,
        app.standalone.StandaloneViewModel::class.java,
        app.bundle.BundleViewModel::class.java,
        app.category.CategoryViewModel::class.java,
        app.chat.ChatRoomViewModel::class.java,
        app.repository.RepositoryViewModel::class.java,
        app.settings.SettingsViewModel::class.java,
        app.debug.DebugMetaViewModel::class.java,
        app.consumer.ConsumerRequestViewModel::class.java,
        app.dashboard.DashboardViewModel::class.java,
        app.overview.OverviewViewModel::class.java,
        app.destination.DestinationViewModel::class.java,
        app.account.AccountViewModel::class.java,
        app.drarilix.DrariLixViewModel::class.java,
        app.records.RecordsViewModel::class.java,
        app.password.PasswordViewModel::class.java,
        app.invoice.InvoiceViewModel::class.java,
        app.invoice2.InvoiceDetailsViewModel::class.java,
        app.invoice3.InvoiceListViewModel::class.java,
        app.main.MainViewModel::class.java,
        app.myorder.MyOrderViewModel::class.java,
        app.shared.SharedStateViewModel::class.java,
        app.history.OrderHistoryViewModel::class.java,
        ordermap.OrderMapViewModel::class.java,
        app.local.LocalViewModel::class.java,
        app.auth.AuthViewModel::class.java,
        app.auth2.AuthDetailsViewModel::class.java,
        app.auth3.AuthStatusViewModel::class.java,
        app.session.SessionViewModel::class.java,
        app.history2.OrderHistoryDetailsViewModel::class.java,
        app.display.DisplayViewModel::class.java,
        app.preferences.PreferencesViewModel::class.java,
        app.info.InfoViewModel::class.java,
        app.request.RequestViewModel::class.java,
        app.bundle2.BundleDetailsViewModel::class.java,
        app.history3.OrderHistoryListViewModel::class.java,
        app.schedule.ScheduleViewModel::class.java,
        app.form.FormViewModel::class.java,
        app.version.AppVersionViewModel::class.java,
        app.state.StateViewModel::class.java,
        app.sync.OrderSyncViewModel::class.java
    )

    private val KEYS = listOf(
        "fa.g",
        "Z9.e",
        "aa.b",
        "Na.h",
        "cb.d",
        "ga.e",
        "Ga.i",
        "Ha.g",
        "ia.g",
        "ha.d",
        "Oa.g",
        "ka.f",
        "Ia.g",
        "la.g",
        "Pa.f",
        "Ua.e",
        "X9.e",
        "ca.g",
        "da.j",
        "Qa.g",
        "ea.k",
        "Ra.h",
        "oa.e",
        "ra.i",
        "na.g",
        "Ya.e",
        "Za.e",
        "ab.f",
        "bb.g",
        "pa.j",
        "Va.g",
        "db.d",
        "qa.g",
        "eb.e",
        "Sa.h",
        "ta.j",
        "sa.j",
        "Ta.e",
        "Wa.f",
        "Y9.f",
        "wa.b",
        "Ja.h"
    )

    /** The key of [modelClass], or its own name when it is not built by the component. */
    @JvmStatic
    fun keyOf(modelClass: Class<*>): String {
        val index = CLASSES.indexOf(modelClass)
        return if (index >= 0) KEYS[index] else modelClass.name
    }
}
