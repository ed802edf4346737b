package factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Builds the classes named in [keys] with [hiltFactory] (through the view-model component) and
 * leaves every other view model to [delegate], the activity's or fragment's default factory.
 */
class HiltViewModelFactory(
    private val keys: q2.j_2,
    private val delegate: ViewModelProvider.Factory,
    private val hiltFactory: ViewModelProvider.Factory
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        if (keys.b(modelClass)) hiltFactory.create(modelClass, extras) else delegate.create(modelClass, extras)

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (keys.b(modelClass)) hiltFactory.create(modelClass) else delegate.create(modelClass)
}
