package imaging

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** Creates fragments' view models lazily, as `by viewModels()` does. */
object ImageLoader {
    /** Loads a remote image into a view (see l6.ImageLoader); nothing happens without a context. */
    @JvmStatic
    fun load(context: android.content.Context?, url: String?, imageView: android.widget.ImageView) {
        if (context != null) l6.ImageLoader.load(context, url, imageView)
    }

    @JvmStatic
    fun <VM : ViewModel> createViewModelLazy(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> Any,
        extrasProducer: () -> Any,
        factoryProducer: () -> Any
    ): Lazy<VM> = fragment.createViewModelLazy(
        viewModelClass,
        { storeProducer() as ViewModelStore },
        { extrasProducer() as CreationExtras },
        { factoryProducer() as ViewModelProvider.Factory }
    )
}
