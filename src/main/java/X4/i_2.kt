package X4

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A view model provider (moved here by the shrinker): the store the view models are kept in, the
 * factory making them (null for the default one) and the extras passed to it.
 */
class i_2(
    @JvmField val store: ViewModelStore,
    @JvmField val factory: ViewModelProvider.Factory?,
    @JvmField val defaultCreationExtras: CreationExtras
)
