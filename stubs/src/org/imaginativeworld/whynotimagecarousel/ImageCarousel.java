// Stand-in for org.imaginativeworld.whynotimagecarousel's ImageCarousel (the library is not served in a usable form).
package org.imaginativeworld.whynotimagecarousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;

import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener;

import java.util.Collections;
import java.util.List;

/**
 * A horizontal carousel of items; it follows the lifecycle it is registered with.
 */
public class ImageCarousel extends FrameLayout implements DefaultLifecycleObserver {

    private List<?> data = Collections.emptyList();
    private CarouselListener carouselListener;

    public ImageCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerLifecycle(@NonNull Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data;
        showItems();
    }

    public void setCarouselListener(CarouselListener listener) {
        this.carouselListener = listener;
        showItems();
    }

    /** Has the listener create and fill one view per item, as the carousel's pages. */
    private void showItems() {
        removeAllViews();
        if (!(carouselListener instanceof app.adapter.ItemBinder)) return;
        app.adapter.ItemBinder binder = (app.adapter.ItemBinder) carouselListener;
        android.view.LayoutInflater inflater = android.view.LayoutInflater.from(getContext());
        for (int i = 0; i < data.size(); i++) {
            app.ui.layouts.ItemViewBinding binding = binder.createBinding(inflater, this);
            addView(binding.getRoot());
            binder.bindBarcodeItem(binding, (app.listing.ListItem) data.get(i), i);
        }
    }

    // The carousel's parts that its scroll listener reads, under their shrunk names. The stand-in
    // shows no list, so they stay unset.

    /** The snap helper of the carousel's list. */
    public CarouselSnapHelper z;

    /** The adapter of the carousel's list. */
    public CarouselAdapter r;

    public boolean showCaption;

    /** The caption under the carousel. */
    public android.widget.TextView u;

    /** The dots under the carousel. */
    public CircleIndicator A;

    /** Told of the scrolls of the carousel's list. */
    public androidx.recyclerview.widget.RecyclerView.OnScrollListener onScrollListener;

    /** The carousel's list. */
    public androidx.recyclerview.widget.RecyclerView recyclerView;

    /** How many items the list repeats (0 while there are none). */
    public int L;

    /** Where the first item is placed. */
    public carousel.CarouselAlignment L0 = carousel.CarouselAlignment.START;

    /** Whether the list has been scrolled to its first item. */
    public boolean M;

    /** Snaps the list to one item; g gives the view it snaps to. */
    public static class CarouselSnapHelper extends androidx.recyclerview.widget.PagerSnapHelper {
        public android.view.View g(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager) {
            return findSnapView(layoutManager);
        }
    }

    /** The items behind the list, repeated: b is the item index of a list position, a the item at an index. */
    public static class CarouselAdapter {
        private final List<?> items;

        public CarouselAdapter(List<?> items) {
            this.items = items;
        }

        public int b(int position) {
            return items.isEmpty() ? -1 : position % items.size();
        }

        public Object a(int index) {
            return index >= 0 && index < items.size() ? items.get(index) : null;
        }
    }

    /**
     * The dots: k is the selected dot (-1 for none), e and f the backgrounds of the selected and
     * the other dots, g and h the animations into and out of selection.
     */
    public static class CircleIndicator extends android.widget.LinearLayout {
        public int k = -1;
        public int e;
        public int f;
        public android.animation.Animator g = new android.animation.AnimatorSet();
        public android.animation.Animator h = new android.animation.AnimatorSet();

        public CircleIndicator(Context context) {
            super(context);
        }
    }
}
