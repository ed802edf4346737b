/*
 * Builds zero-argument producers that resolve a lazily held ViewModelStoreOwner and return either
 * its ViewModelStore or the CreationExtras for creating view models in it. Each instance is tied
 * to one Lazy and one kind, and nothing is cached in the producer, so every call reads lazy.value
 * again. Extending Lambda with arity 0 and implementing () -> Any? lets an instance be passed
 * wherever a plain Kotlin function of no arguments is expected. The result is typed Any?, so
 * callers must cast it to the type their kind yields.
 */
package app.chat2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

// Even kinds yield the owner's view model store, odd kinds its default creation extras.
class StoreProducer(val lazy: Lazy<*>, val kind: Int) : Lambda<Any?>(0),
    () -> Any? {
    /**
     * Branches 0 to 28 alternate between the two outcomes: even numbers return the store and odd
     * numbers return extras. Any kind outside 0 to 28, including negative numbers and even numbers
     * above 28, falls to else and returns extras. For example, kind 4 yields a ViewModelStore,
     * while kind 30 yields CreationExtras.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Reading lazy.value on a standard Kotlin lazy runs its initializer on the first read
            // only, so producers sharing one Lazy resolve the same owner. The cast throws
            // ClassCastException if the value is not a ViewModelStoreOwner.
            0 -> (lazy.value as ViewModelStoreOwner).viewModelStore
            1 -> {
                val owner: ViewModelStoreOwner = lazy.value as ViewModelStoreOwner
                // Owners that do not implement HasDefaultViewModelProviderFactory have no default
                // extras, so the safe cast yields null in that case instead of throwing.
                val factory = owner as? HasDefaultViewModelProviderFactory
                // CreationExtras.Empty is returned when the owner supplies no default extras, so
                // this branch never returns null.
                if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            2 -> (lazy.value as ViewModelStoreOwner).viewModelStore
            3 -> {
                val owner: ViewModelStoreOwner = lazy.value as ViewModelStoreOwner
                val factory = owner as? HasDefaultViewModelProviderFactory
                if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            4 -> (lazy.value as ViewModelStoreOwner).viewModelStore
            5 -> {
                val owner: ViewModelStoreOwner = lazy.value as ViewModelStoreOwner
                val factory = owner as? HasDefaultViewModelProviderFactory
                if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            6 -> (lazy.value as ViewModelStoreOwner).viewModelStore
            7 -> {
                val owner: ViewModelStoreOwner = lazy.value as ViewModelStoreOwner
                val factory = owner as? HasDefaultViewModelProviderFactory
                if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            8 -> (lazy.value as ViewModelStoreOwner).viewModelStore
            9 -> {
                val owner: ViewModelStoreOwner = lazy.value as ViewModelStoreOwner
                val factory = owner as? HasDefaultViewModelProviderFactory
                if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            10 -> (lazy.value as ViewModelStoreOwner).viewModelStore
            11 -> {
                val owner: ViewModelStoreOwner = lazy.value as ViewModelStoreOwner
                val factory = owner as? HasDefaultViewModelProviderFactory
                if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            12 -> (lazy.value as ViewModelStoreOwner).viewModelStore
            13 -> {
                val owner: ViewModelStoreOwner = lazy.value as ViewModelStoreOwner
                val factory = owner as? HasDefaultViewModelProviderFactory
                if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            14 -> (lazy.value as ViewModelStoreOwner).viewModelStore
            15 -> {
                val owner: ViewModelStoreOwner = lazy.value as ViewModelStoreOwner
                val factory = owner as? HasDefaultViewModelProviderFactory
                if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            16 -> (lazy.value as ViewModelStoreOwner).viewModelStore
            17 -> {
                val owner: ViewModelStoreOwner = lazy.value as ViewModelStoreOwner
                val factory = owner as? HasDefaultViewModelProviderFactory
                if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            18 -> (lazy.value as ViewModelStoreOwner).viewModelStore
            19 -> {
                val owner: ViewModelStoreOwner = lazy.value as ViewModelStoreOwner
                val factory = owner as? HasDefaultViewModelProviderFactory
                if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            20 -> (lazy.value as ViewModelStoreOwner).viewModelStore
            21 -> {
                val owner: ViewModelStoreOwner = lazy.value as ViewModelStoreOwner
                val factory = owner as? HasDefaultViewModelProviderFactory
                if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            22 -> (lazy.value as ViewModelStoreOwner).viewModelStore
            23 -> {
                val owner: ViewModelStoreOwner = lazy.value as ViewModelStoreOwner
                val factory = owner as? HasDefaultViewModelProviderFactory
                if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            24 -> (lazy.value as ViewModelStoreOwner).viewModelStore
            25 -> {
                val owner: ViewModelStoreOwner = lazy.value as ViewModelStoreOwner
                val factory = owner as? HasDefaultViewModelProviderFactory
                if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            26 -> (lazy.value as ViewModelStoreOwner).viewModelStore
            27 -> {
                val owner: ViewModelStoreOwner = lazy.value as ViewModelStoreOwner
                val factory = owner as? HasDefaultViewModelProviderFactory
                if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            28 -> (lazy.value as ViewModelStoreOwner).viewModelStore
            else -> {
                // Same lookup as every odd branch above: the default extras when the owner is a
                // HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty.
                val owner: ViewModelStoreOwner = lazy.value as ViewModelStoreOwner
                val factory = owner as? HasDefaultViewModelProviderFactory
                if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
            }
        }
    }
}
