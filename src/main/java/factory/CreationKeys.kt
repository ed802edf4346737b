package factory

import androidx.lifecycle.viewmodel.CreationExtras

/** Keys of the creation extras read by ViewModelFactory. */
object CreationKeys {
    /** The callback that builds a view model through its assisted factory. */
    @JvmField
    val CREATION_CALLBACK: CreationExtras.Key<Any?> = object : CreationExtras.Key<Any?> {}
}
