/*
 * Creates view models on request from ViewModelProvider. For kind 0, source must be a
 * CodeInputBinding whose second and first hold the retained and app components. A ServiceModule is
 * built from them, its provider fields are put into a keyed map, and the requested class is then
 * produced either by its map provider or by an assisted factory given to a creation callback taken
 * from the extras. Each kind-0 view model gets a closeable that clears its own ViewModelLifecycle.
 * For other kinds, source must be a BaseActivity; the app component is found through its
 * application context and wrapped in a new retained component together with the extras.
 */
package factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.f0_2
import androidx.lifecycle.viewmodel.CreationExtras
import app.base.BaseActivity
import app.core.ChildComponentBuilder as CodeInputBinding
import binding.ComponentLookup
import callbacks.CreationCallback
import common.AssistedFactories
import app.di.factory.SingletonComponentImpl as AppComponent
import app.di.factory.ServiceComponentImpl as RetainedComponent
import app.di.factory.ServiceModule
import v9.b_2 as InstanceProvider
import retained.RetainedComponentViewModel
import retained.RetainedEntryPoint
import state.ExtrasHolder
import java.io.Closeable

// kind 0 builds @HiltViewModel classes from the view model component; any other kind builds the retained component view model
public final class ViewModelFactory(
    val kind: Int,
    val source: Any,
) : ViewModelProvider.Factory {

    /**
     * The result is cast to T with no check against modelClass, so the caller relies on each
     * branch producing the requested class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Each branch casts source differently, so a source of the wrong type throws
        // ClassCastException at that branch's cast.
        val owner = source
        when (kind) {
            0 -> {
        // A fresh lifecycle for each created view model; it is cleared through the closeable added
        // below.
        val lifecycle = ViewModelLifecycle()
        f0_2.d(extras)
        val entryPointClass = FactoriesEntryPoint::class.java
        val builder = owner as CodeInputBinding
        val retainedComponent = builder.second as RetainedComponent
        val appComponent = builder.first as AppComponent
        // The component is assembled from the builder's app and retained components, and the
        // provider fields are read from it.
        val component = ServiceModule(appComponent, retainedComponent)
        val factories = ComponentLookup.entryPoint(entryPointClass, component) as ServiceModule
        c7.p_2.c(42, "expectedSize")
        val mapBuilder = F0.v_2(42)
        // Each call maps one string key to one provider field; the lookup below finds the entry
        // for the requested class through ViewModelKeys.keyOf.
        mapBuilder.x("fa.g", factories.provider0)
        mapBuilder.x("Z9.e", factories.provider1)
        mapBuilder.x("aa.b", factories.provider2)
        mapBuilder.x("Na.h", factories.provider3)
        mapBuilder.x("cb.d", factories.provider4)
        mapBuilder.x("ga.e", factories.provider5)
        mapBuilder.x("Ga.i", factories.provider6)
        mapBuilder.x("Ha.g", factories.provider7)
        mapBuilder.x("ia.g", factories.provider8)
        mapBuilder.x("ha.d", factories.provider9)
        mapBuilder.x("Oa.g", factories.provider10)
        mapBuilder.x("ka.f", factories.provider11)
        mapBuilder.x("Ia.g", factories.provider12)
        mapBuilder.x("la.g", factories.provider13)
        mapBuilder.x("Pa.f", factories.provider14)
        mapBuilder.x("Ua.e", factories.provider15)
        mapBuilder.x("X9.e", factories.provider16)
        mapBuilder.x("ca.g", factories.provider17)
        mapBuilder.x("da.j", factories.provider18)
        mapBuilder.x("Qa.g", factories.provider19)
        mapBuilder.x("ea.k", factories.provider20)
        mapBuilder.x("Ra.h", factories.provider21)
        mapBuilder.x("oa.e", factories.provider22)
        mapBuilder.x("ra.i", factories.provider23)
        mapBuilder.x("na.g", factories.provider24)
        mapBuilder.x("Ya.e", factories.provider25)
        mapBuilder.x("Za.e", factories.provider26)
        mapBuilder.x("ab.f", factories.provider27)
        mapBuilder.x("bb.g", factories.provider28)
        mapBuilder.x("pa.j", factories.provider29)
        mapBuilder.x("Va.g", factories.provider30)
        mapBuilder.x("db.d", factories.provider31)
        mapBuilder.x("qa.g", factories.provider32)
        mapBuilder.x("eb.e", factories.provider33)
        mapBuilder.x("Sa.h", factories.provider34)
        mapBuilder.x("ta.j", factories.provider35)
        mapBuilder.x("sa.j", factories.provider36)
        mapBuilder.x("Ta.e", factories.provider37)
        mapBuilder.x("Wa.f", factories.provider38)
        mapBuilder.x("Y9.f", factories.provider39)
        mapBuilder.x("wa.b", factories.provider40)
        mapBuilder.x("Ja.h", factories.provider41)
        // Lookup is by the class's key (see ViewModelKeys), so a class missing from the map yields
        // null here rather than failing.
        val provider = mapBuilder.e().get(app.di.factory.ViewModelKeys.keyOf(modelClass)) as InstanceProvider<*>?
        val callback = extras.get(CreationKeys.CREATION_CALLBACK) as CreationCallback?
        ComponentLookup.entryPoint(FactoriesEntryPoint::class.java, component) as FactoriesEntryPoint
        // Assisted factories are looked up by the class object itself, not by the string key.
        val assistedFactory = AssistedFactories.MAP.get(modelClass)
        // Exactly one source must apply: without an assisted factory, a map provider is required
        // and a callback is rejected; with one, a callback is required and a map provider is
        // rejected. Example: a class with an assisted factory, a callback and no provider is built
        // by callback.invoke.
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
            // The provider's get produces the instance returned for this request.
            provider.get() as ViewModel
        } else {
            if (provider != null) run {
                // Being registered in both maps raises AssertionError rather than
                // IllegalStateException, unlike the other three mismatches.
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
            // The callback receives the assisted factory and must return the view model.
            callback.invoke(assistedFactory) as ViewModel
        }
        // AndroidX closes a view model's closeables when it is cleared, so the lifecycle is
        // cleared at that point.
        viewModel.addCloseable(Closeable { lifecycle.clear() })
        return viewModel as T
            }
            else -> {
        // Wraps the creation extras so the retained view model receives them.
        val holder = ExtrasHolder()
        holder.extras = extras
        // The application context, not the activity, is used to look up the component, so it is
        // shared across activities.
        val context: Context = owner as BaseActivity
        val appComponent = (ComponentLookup.entryPoint(
            RetainedEntryPoint::class.java,
            ComponentLookup.component(context.applicationContext),
        ) as AppComponent)
        // A new retained component is created on each call in this branch.
        val retainedComponent = RetainedComponent(appComponent)
        return RetainedComponentViewModel(retainedComponent, holder) as T
            }
        }
    }
}
