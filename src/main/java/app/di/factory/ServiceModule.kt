/*
 * Builds small wrapper objects, each around one repository or sender fetched from the parent
 * component, and exposes forty-two indexed SwitchingProvider fields alongside them. Each companion
 * provide function takes this module, reads one provider on parent, casts the result to a concrete
 * type and wraps it. The wrapping is done either through a constructor argument or by assigning a
 * property after construction. The create functions at the end forward one to one to those provide
 * functions, so both names yield the same kind of object. No state is kept between calls: every
 * call reads the parent provider again and builds a fresh wrapper.
 */
package app.di.factory

import analytics.TaggedWrapper
import app.core.TagItemsFlowBinding
import app.delegate.DelegateAdapter
import app.delegate.TaskHolder
import app.di.contract.ComponentContract
import app.di.injector.ComponentInjector
import app.location.ObjectWrapper
import app.remote.AmplitudeOrderDetailsRepository
import app.remote.CallMadeSender
import app.remote.FetchTimelineUseCase
import app.remote.OrderProductRepository
import app.remote.OrderRepository
import app.remote.RequestRepository
import app.remote.UserRepository
import app.remote2.RepositoryCallAdapter
import io.sentry.internal.debugmeta.c_2

/**
 * parent is a public JVM field because every companion function reaches the repository providers
 * through component.parent.
 */
class ServiceModule(
    @JvmField val parent: ParentComponent,
    state: ComponentState
) : ComponentContract, ComponentInjector {

    // Each provider resolves its binding by the id passed here
    @JvmField val provider0 = SwitchingProvider<Any>(this, 0, 1)
    /**
     * Each id equals its field's number suffix, from provider0 to provider41. Keep them matched
     * when adding a field.
     */
    @JvmField val provider1 = SwitchingProvider<Any>(this, 1, 1)
    @JvmField val provider2 = SwitchingProvider<Any>(this, 2, 1)
    @JvmField val provider3 = SwitchingProvider<Any>(this, 3, 1)
    @JvmField val provider4 = SwitchingProvider<Any>(this, 4, 1)
    @JvmField val provider5 = SwitchingProvider<Any>(this, 5, 1)
    @JvmField val provider6 = SwitchingProvider<Any>(this, 6, 1)
    @JvmField val provider7 = SwitchingProvider<Any>(this, 7, 1)
    @JvmField val provider8 = SwitchingProvider<Any>(this, 8, 1)
    @JvmField val provider9 = SwitchingProvider<Any>(this, 9, 1)
    @JvmField val provider10 = SwitchingProvider<Any>(this, 10, 1)
    @JvmField val provider11 = SwitchingProvider<Any>(this, 11, 1)
    @JvmField val provider12 = SwitchingProvider<Any>(this, 12, 1)
    @JvmField val provider13 = SwitchingProvider<Any>(this, 13, 1)
    @JvmField val provider14 = SwitchingProvider<Any>(this, 14, 1)
    @JvmField val provider15 = SwitchingProvider<Any>(this, 15, 1)
    @JvmField val provider16 = SwitchingProvider<Any>(this, 16, 1)
    @JvmField val provider17 = SwitchingProvider<Any>(this, 17, 1)
    @JvmField val provider18 = SwitchingProvider<Any>(this, 18, 1)
    @JvmField val provider19 = SwitchingProvider<Any>(this, 19, 1)
    @JvmField val provider20 = SwitchingProvider<Any>(this, 20, 1)
    @JvmField val provider21 = SwitchingProvider<Any>(this, 21, 1)
    @JvmField val provider22 = SwitchingProvider<Any>(this, 22, 1)
    @JvmField val provider23 = SwitchingProvider<Any>(this, 23, 1)
    @JvmField val provider24 = SwitchingProvider<Any>(this, 24, 1)
    @JvmField val provider25 = SwitchingProvider<Any>(this, 25, 1)
    @JvmField val provider26 = SwitchingProvider<Any>(this, 26, 1)
    @JvmField val provider27 = SwitchingProvider<Any>(this, 27, 1)
    @JvmField val provider28 = SwitchingProvider<Any>(this, 28, 1)
    @JvmField val provider29 = SwitchingProvider<Any>(this, 29, 1)
    @JvmField val provider30 = SwitchingProvider<Any>(this, 30, 1)
    @JvmField val provider31 = SwitchingProvider<Any>(this, 31, 1)
    @JvmField val provider32 = SwitchingProvider<Any>(this, 32, 1)
    @JvmField val provider33 = SwitchingProvider<Any>(this, 33, 1)
    @JvmField val provider34 = SwitchingProvider<Any>(this, 34, 1)
    @JvmField val provider35 = SwitchingProvider<Any>(this, 35, 1)
    @JvmField val provider36 = SwitchingProvider<Any>(this, 36, 1)
    @JvmField val provider37 = SwitchingProvider<Any>(this, 37, 1)
    @JvmField val provider38 = SwitchingProvider<Any>(this, 38, 1)
    @JvmField val provider39 = SwitchingProvider<Any>(this, 39, 1)
    @JvmField val provider40 = SwitchingProvider<Any>(this, 40, 1)
    /**
     * All forty-two fields pass 1 as the second argument; they differ only in the id.
     */
    @JvmField val provider41 = SwitchingProvider<Any>(this, 41, 1)

    /**
     * Every function here takes the module as a parameter instead of reading this, and the provide
     * functions are marked JvmStatic so Java callers see them as static methods on ServiceModule.
     */
    companion object {

        @JvmStatic
        fun provideInputDatasource(
            component: ServiceModule
        ): c_2 {
            // The cast throws ClassCastException if the parent provider returns anything other
            // than an AmplitudeOrderDetailsRepository; the same holds for each provide function
            // below with its own type.
            val repository =
                component.parent.amplitudeOrderDetailsRepositoryProvider.get() as AmplitudeOrderDetailsRepository
            // Unlike the constructor-based providers, c_2 is created empty and the repository is
            // assigned to its b property afterwards inside apply, which returns that same
            // instance.
            return c_2().apply {
                b = repository
            }
        }

        @JvmStatic
        fun provideRestAPI(
            component: ServiceModule
        ): TaggedWrapper {
            // Each call builds a new TaggedWrapper, so two injections get two wrappers even if the
            // parent provider hands back the same RequestRepository.
            return TaggedWrapper(component.parent.requestRepositoryProvider.get() as RequestRepository)
        }

        @JvmStatic
        fun provideRestServiceProvider(
            component: ServiceModule
        ): ObjectWrapper {
            return ObjectWrapper(component.parent.userRepositoryProvider.get() as UserRepository)
        }

        @JvmStatic
        fun providePrefsInterface(
            component: ServiceModule
        ): TaskHolder {
            return TaskHolder(component.parent.orderProductRepositoryProvider.get() as OrderProductRepository)
        }

        @JvmStatic
        fun provideRestService(
            component: ServiceModule
        ): TagItemsFlowBinding {
            return TagItemsFlowBinding(component.parent.orderRepositoryProvider.get() as OrderRepository)
        }

        @JvmStatic
        fun provideRestServiceInterface(
            component: ServiceModule
        ): DelegateAdapter {
            // The sender is read and cast before the adapter exists, so a failed cast leaves no
            // half-built DelegateAdapter; the delegate is then set as a property rather than
            // passed to the constructor.
            val provider = component.parent.callMadeSenderProvider.get() as CallMadeSender
            return DelegateAdapter().apply {
                delegate = provider
            }
        }


        @JvmStatic
        fun provideResourcesProvider(
            component: ServiceModule
        ): RepositoryCallAdapter {
            return RepositoryCallAdapter(component.parent.fetchTimelineUseCaseProvider.get() as FetchTimelineUseCase)
        }

        // The names the switching provider builds each binding by.
        fun createDebugMetaProvider(component: ServiceModule): c_2 = provideInputDatasource(component)
        // Each create function returns exactly what its paired provide function returns; for
        // example createSharedState calls provideRestAPI and yields a TaggedWrapper around the
        // parent's RequestRepository.
        fun createSharedState(component: ServiceModule): TaggedWrapper = provideRestAPI(component)
        fun createRequestUseCase(component: ServiceModule): ObjectWrapper = provideRestServiceProvider(component)
        fun createRepositoryProvider(component: ServiceModule): TaskHolder = providePrefsInterface(component)
        fun createSettingsProvider(component: ServiceModule): TagItemsFlowBinding = provideRestService(component)
        fun createAuthProvider(component: ServiceModule): DelegateAdapter = provideRestServiceInterface(component)
        fun createRepositoryCallAdapter(component: ServiceModule): RepositoryCallAdapter = provideResourcesProvider(component)
    }
}
