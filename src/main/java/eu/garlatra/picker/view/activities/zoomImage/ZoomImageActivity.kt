/*
 * Shows one image full screen inside a single-page ViewPager whose page holds a ZoomImageView.
 * onCreate checks the layout, registers a back-press callback and reads the image URL and the
 * cache flag from the intent. It then builds the adapter around one inflated page and loads the
 * URL into that page's ZoomImageView through Glide, at most 1024 by 1024 in ARGB_8888. Caching
 * follows the flag: disk and memory cache on, or both off. Touches on the image reach onTouch,
 * which forwards them to a GestureDetector backed by GestureListener.
 */
package eu.garlatra.picker.view.activities.zoomImage

import actions.ActionListener
import android.graphics.Bitmap
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import app.backpress.BackPressCallback
import app.base.BaseActivity
import cache.ImageDefaults
import app.click.MultiClickListener
import com.otaliastudios.zoom.ZoomImageView
import dagger.hilt.android.AndroidEntryPoint
import decode.ImageDecodeFormat
import delegate2.ChatFragment
import delegate2.DownsampleStrategies
import delegate2.ImageOptions
import delegate2.PathRelativeMove
import eu.garlatra.picker.R
import app.gesture.ViewTouchListener
import gif.GifDecodeOptions
import imageload.RequestOptions
import imagezoom.GestureListener
import imagezoom.PageChangeListener
import layouts.ActivityBinding
import app.orders2.ImagePagerAdapter
import app.permission.ZoomImageLoadListener
import viewbinding.ViewBinder

@AndroidEntryPoint
class ZoomImageActivity : BaseActivity(), View.OnTouchListener {

    var activityBinding: ActivityBinding? = null
    lateinit var mGestureDetector: GestureDetector
    /**
     * Filled with the ZoomImageView of each inflated page; onCreate adds exactly one.
     */
    val zoomViews = ArrayList<ZoomImageView>()
    var selectedIndex = 0
    var imageUrl: String? = null
    lateinit var mPagerAdapter: ImagePagerAdapter
    var isZoomedIn = false
    /** Set by a first tap on the image; a second tap within 300 ms (while still set) is a double tap. */
    var tapPending = false
    /**
     * Defaults to true when the intent has no tag_cache extra; it picks which Glide branch runs.
     */
    var isCacheEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_zoom_image, null, false)

        // Throws with the resource name if the layout lacks a required child.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val closeButton = ViewBinder.findChildViewById<ImageView>(rootView, R.id.close_button)
            ?: missingView(R.id.close_button)
        val layout = rootView as RelativeLayout
        val pagerView = ViewBinder.findChildViewById<ViewPager>(rootView, R.id.view_pager)
            ?: missingView(R.id.view_pager)
        activityBinding = ActivityBinding(layout, closeButton, pagerView, 14)
        setContentView(layout)

        // Back handling goes through the dispatcher with this activity as the callback's owner.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 13))
        imageUrl = intent.getStringExtra("tag_zoom_image_url")
        isCacheEnabled = intent.getBooleanExtra("tag_cache", true)

        mGestureDetector = GestureDetector(this, GestureListener(this))

        activityBinding?.let { (it.closeButton as ImageView).setOnClickListener(ActionListener(3, this)) }

        showLoading()

        val inflater: LayoutInflater = layoutInflater
        // Becomes the adapter's page list; the single image page is appended to it before the
        // adapter is attached to the pager.
        val pagerItems = ArrayList<View>()
        val adapter = ImagePagerAdapter()
        adapter.images = pagerItems
        mPagerAdapter = adapter
        val inflatedView: View = inflater.inflate(R.layout.item_image_pager, null)
        val zoomImageView = inflatedView.findViewById<View>(R.id.image_view) as ZoomImageView
        zoomViews.add(zoomImageView)
        zoomImageView.engine.zoomTo(0.0f * zoomImageView.engine.zoom, false)
        // The same view gets both a click listener and a touch listener; onTouch's performClick on
        // ACTION_UP is what lets the click listener fire.
        zoomImageView.setOnClickListener(MultiClickListener(this, 7, zoomImageView))
        zoomImageView.setOnTouchListener(ViewTouchListener(1, this))
        pagerItems.add(inflatedView)

        // Cached path: the disk cache is on and skipMemoryCache(false) keeps the memory cache, and
        // the load listener receives 0.
        if (isCacheEnabled) {
            showLoading()
            com.bumptech.glide.b_2.b(this)
                .c(this).n(imageUrl)
                .D(ZoomImageLoadListener(this, mPagerAdapter, initialValue))
                .a(
                    RequestOptions().override(1024, 1024)
                        .transform(DownsampleStrategies.cropStrategy, ChatFragment())
                        .set(
                            ImageOptions.compressionFormat,
                            Bitmap.CompressFormat.PNG
                        )
                        .set(
                            ImageOptions.compressionQuality,
                            100
                        )
                        .diskCacheStrategy(ImageDefaults.diskCacheOn)
                        .set(
                            PathRelativeMove.decodeFormat,
                            ImageDecodeFormat.PREFER_ARGB_8888
                        )
                        .set(
                            GifDecodeOptions.decodeFormat,
                            ImageDecodeFormat.PREFER_ARGB_8888
                        )
                        .skipMemoryCache(false)
                )
                .e()
                .B(zoomImageView)
        } else {
            // Uncached path: the same request, except the disk cache is off, the memory cache is
            // skipped, and the listener receives 1, so every open fetches the URL again.
            showLoading()
            com.bumptech.glide.b_2.b(this)
                .c(this)
                .n(imageUrl)
                .D(ZoomImageLoadListener(this, mPagerAdapter, 1))
                .a(
                    RequestOptions().override(1024, 1024)
                        .transform(DownsampleStrategies.cropStrategy, ChatFragment())
                        .set(
                            ImageOptions.compressionFormat,
                            Bitmap.CompressFormat.PNG
                        )
                        .set(
                            ImageOptions.compressionQuality,
                            100
                        )
                        .diskCacheStrategy(ImageDefaults.diskCacheOff)
                        .set(
                            PathRelativeMove.decodeFormat,
                            ImageDecodeFormat.PREFER_ARGB_8888
                        )
                        .set(
                            GifDecodeOptions.decodeFormat,
                            ImageDecodeFormat.PREFER_ARGB_8888
                        )
                        .skipMemoryCache(true)
                )
                .e()
                .B(zoomImageView)
        }


        (activityBinding?.viewPager as ViewPager?)?.setAdapter(mPagerAdapter)
        (activityBinding?.viewPager as ViewPager?)?.setCurrentItem(initialValue)
        // The pager is cast out of the binding again, since the binding stores it untyped.
        val viewPager: ViewPager? = activityBinding?.let { it.viewPager as ViewPager }

        viewPager?.addOnPageChangeListener(PageChangeListener(this))

    }

    /**
     * Every event goes to the gesture detector, and returning true claims the whole gesture, so
     * the later MOVE and UP events keep arriving here. Calling performClick on ACTION_UP keeps the
     * view's click listener and accessibility click working, because consuming touches would
     * otherwise stop them.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) v?.performClick()
        mGestureDetector.onTouchEvent(event)
        return true
    }

    companion object {
        /**
         * Used both as the pager's starting page and as the load listener's argument on the cached
         * path.
         */
        const val initialValue: Int = 0
    }
}
