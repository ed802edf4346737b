package factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.f0_2
import androidx.lifecycle.viewmodel.CreationExtras
import app.base.BaseActivity
import app.core.CodeInputBinding
import binding.ComponentLookup
import callbacks.CreationCallback
import common.AssistedFactories
import common.Checks
import di.AppComponent
import di.RetainedComponent
import app.di.factory.ServiceModule
import providers.InstanceProvider
import retained.RetainedComponentViewModel
import retained.RetainedEntryPoint
import state.ExtrasHolder
import ui.DobInputViewHolder
import java.io.Closeable

// kind 0 builds @HiltViewModel classes from the view model component; any other kind builds the retained component view model
public final class ViewModelFactory(
    val kind: Int,
    val source: Any,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val owner = source
        when (kind) {
            0 -> {
        // A fresh lifecycle is made for each created view model and is cleared in the closeable
        // added below when that view model is cleared.
        val lifecycle = ViewModelLifecycle()
        f0_2.d(extras)
        val entryPointClass = FactoriesEntryPoint::class.java
        // Kind 0 expects source to be a CodeInputBinding whose first is the AppComponent and
        // second the RetainedComponent; any other source fails with ClassCastException.
        val builder = owner as CodeInputBinding
        val retainedComponent = builder.second as RetainedComponent
        val appComponent = builder.first as AppComponent
        val component = ServiceModule(appComponent, retainedComponent)
        val factories = ComponentLookup.entryPoint(entryPointClass, component) as ServiceModule
        // The expected size is checked before it sizes the map builder; 42 matches the 42 entries
        // put below, so adding a binding means raising both.
        Checks.checkNonNegative(42, "expectedSize")
        val mapBuilder = DobInputViewHolder(42)
        mapBuilder.put("fa.g", factories.provider_fa_g)
        mapBuilder.put("Z9.e", factories.provider_Z9_e)
        mapBuilder.put("aa.b", factories.provider_aa_b)
        mapBuilder.put("Na.h", factories.provider_Na_h)
        mapBuilder.put("cb.d", factories.provider_cb_d)
        mapBuilder.put("ga.e", factories.provider_ga_e)
        mapBuilder.put("Ga.i", factories.provider_Ga_i)
        mapBuilder.put("Ha.g", factories.provider_Ha_g)
        mapBuilder.put("ia.g", factories.provider_ia_g)
        mapBuilder.put("ha.d", factories.provider_ha_d)
        mapBuilder.put("Oa.g", factories.provider_Oa_g)
        mapBuilder.put("ka.f", factories.provider_ka_f)
        mapBuilder.put("Ia.g", factories.provider_Ia_g)
        mapBuilder.put("la.g", factories.provider_la_g)
        mapBuilder.put("Pa.f", factories.provider_Pa_f)
        mapBuilder.put("Ua.e", factories.provider_Ua_e)
        mapBuilder.put("X9.e", factories.provider_X9_e)
        mapBuilder.put("ca.g", factories.provider_ca_g)
        mapBuilder.put("da.j", factories.provider_da_j)
        mapBuilder.put("Qa.g", factories.provider_Qa_g)
        mapBuilder.put("ea.k", factories.provider_ea_k)
        mapBuilder.put("Ra.h", factories.provider_Ra_h)
        mapBuilder.put("oa.e", factories.provider_oa_e)
        mapBuilder.put("ra.i", factories.provider_ra_i)
        mapBuilder.put("na.g", factories.provider_na_g)
        mapBuilder.put("Ya.e", factories.provider_Ya_e)
        mapBuilder.put("Za.e", factories.provider_Za_e)
        mapBuilder.put("ab.f", factories.provider_ab_f)
        mapBuilder.put("bb.g", factories.provider_bb_g)
        mapBuilder.put("pa.j", factories.provider_pa_j)
        mapBuilder.put("Va.g", factories.provider_Va_g)
        mapBuilder.put("db.d", factories.provider_db_d)
        mapBuilder.put("qa.g", factories.provider_qa_g)
        mapBuilder.put("eb.e", factories.provider_eb_e)
        mapBuilder.put("Sa.h", factories.provider_Sa_h)
        mapBuilder.put("ta.j", factories.provider_ta_j)
        mapBuilder.put("sa.j", factories.provider_sa_j)
        mapBuilder.put("Ta.e", factories.provider_Ta_e)
        mapBuilder.put("Wa.f", factories.provider_Wa_f)
        mapBuilder.put("Y9.f", factories.provider_Y9_f)
        mapBuilder.put("wa.b", factories.provider_wa_b)
        mapBuilder.put("Ja.h", factories.provider_Ja_h)
        // Lookup is by the fully qualified class name, so a class missing from the map yields null
        // here rather than failing.
        val provider = mapBuilder.build().get(modelClass.name) as InstanceProvider?
        val callback = extras.get(CreationKeys.CREATION_CALLBACK) as CreationCallback?
        ComponentLookup.entryPoint(FactoriesEntryPoint::class.java, component) as FactoriesEntryPoint
        // A class must have exactly one of a map provider or an assisted factory, and a creation
        // callback is allowed only for the assisted case.
        val assistedFactory = AssistedFactories.MAP.get(modelClass)
        val viewModel = if (assistedFactory == null) {
            if (callback != null) run {
                throw java.lang.IllegalStateException(
                    "Found creation callback but class " +
                        modelClass.name +
                        " does not have an assisted factory specified in @HiltViewModel.",
                )
            }
            if (provider == null) run {
                throw java.lang.IllegalStateException(
                    "Expected the @HiltViewModel-annotated class " +
                        modelClass.name +
                        " to be available in the multi-binding of @HiltViewModelMap but none was found.",
                )
            }
            provider.get() as ViewModel
        } else {
            // Being in both the plain and assisted maps is treated as an internal inconsistency,
            // hence AssertionError rather than IllegalStateException.
            if (provider != null) run {
                throw java.lang.AssertionError(
                    "Found the @HiltViewModel-annotated class " +
                        modelClass.name +
                        " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.",
                )
            }
            if (callback == null) run {
                throw java.lang.IllegalStateException(
                    "Found @HiltViewModel-annotated class " +
                        modelClass.name +
                        " using @AssistedInject but no creation callback was provided in CreationExtras.",
                )
            }
            // The callback receives the assisted factory and must return the view model itself.
            callback.invoke(assistedFactory) as ViewModel
        }
        viewModel.addCloseable(Closeable { lifecycle.clear() })
        return viewModel as T
            }
            else -> {
        // The creation extras are kept in a holder so the retained component view model can reach
        // them after creation.
        val holder = ExtrasHolder()
        holder.extras = extras
        // This path requires source to be a BaseActivity; the app component comes from the
        // application context, so it is shared across activities.
        val context: Context = owner as BaseActivity
        val appComponent = (ComponentLookup.entryPoint(
            RetainedEntryPoint::class.java,
            ComponentLookup.component(context.applicationContext),
        ) as AppComponent).appComponent
        val retainedComponent = RetainedComponent(appComponent)
        return RetainedComponentViewModel(retainedComponent, holder) as T
            }
        }
    }
}
