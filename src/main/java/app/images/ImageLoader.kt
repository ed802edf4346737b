package app.images

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.common.LazyViewModel
import kotlin.reflect.KClass

/** Creates fragments' view models lazily. */
object ImageLoader {

    /**
     * A lazily created view model of [viewModelClass] for [fragment], from the store, creation
     * extras and factory the three suppliers give when it is first read.
     */
    @JvmStatic
    fun <VM : ViewModel> lazyViewModel(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> Any?,
        extrasProducer: () -> Any?,
        factoryProducer: () -> Any?,
    ): LazyViewModel = LazyViewModel(
        ViewModelLazy(
            viewModelClass,
            { storeProducer() as ViewModelStore },
            { factoryProducer() as ViewModelProvider.Factory },
            { extrasProducer() as CreationExtras },
        )
    )

    /** Loads the picture at [url] into [imageView]. */
    @JvmStatic
    fun loadImage(context: android.content.Context, url: String?, imageView: android.widget.ImageView) {
        com.bumptech.glide.Glide.with(context).load(url).into(imageView)
    }
}
