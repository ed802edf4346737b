/*
 * A five-star rating control. Construction inflates the layout, fails on any missing star image,
 * and gives each star a StarsClickListener with its zero-based index. setRate stores a value and,
 * for 1 to 5, fills that many stars from the left and leaves the rest hollow. getRate returns the
 * last stored value, whatever the images show.
 */
package eu.garlatra.picker.view.customVews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import app.click.StarsClickListener
import details.OrderProductDetailsBinding
import eu.garlatra.picker.R
import views.ViewBinder

class CustomStarsRate(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val binding: OrderProductDetailsBinding

    /**
     * Starts at 0. setRate stores any integer, but only 1 to 5 repaint the stars. After setRate(3)
     * then setRate(0), three stars stay filled while getRate returns 0.
     */
    private var rate: Int = 0

    companion object {
        const val NONE = 0
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_stars_rate, this, false)
        addView(view)
        // Every child view of the layout is required; the first missing one is reported by name
        fun missingView(id: Int) = NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val star1 = ViewBinder.findChildViewById(view, 2131362189) as ImageView? ?: throw missingView(2131362189)
        val star2 = ViewBinder.findChildViewById(view, 2131362190) as ImageView? ?: throw missingView(2131362190)
        val star3 = ViewBinder.findChildViewById(view, 2131362191) as ImageView? ?: throw missingView(2131362191)
        val star4 = ViewBinder.findChildViewById(view, 2131362192) as ImageView? ?: throw missingView(2131362192)
        val star5 = ViewBinder.findChildViewById(view, 2131362193) as ImageView? ?: throw missingView(2131362193)
        // binding keeps the stars in order, first to fifth. Both the listeners below and setRate
        // read them back through it.
        binding = OrderProductDetailsBinding(view as LinearLayout, star1, star2, star3, star4, star5, 4)

        // Star indices run from 0 to 4 here, while rates run from 1 to 5.
        star1.setOnClickListener(StarsClickListener(this, 0))
        (binding.second as ImageView).setOnClickListener(StarsClickListener(this, 1))
        (binding.third as ImageView).setOnClickListener(StarsClickListener(this, 2))
        (binding.fourth as ImageView).setOnClickListener(StarsClickListener(this, 3))
        (binding.fifth as ImageView).setOnClickListener(StarsClickListener(this, 4))
    }

    /**
     * Example: setRate(4) fills stars one to four and leaves the fifth hollow.
     */
    fun setRate(value: Int) {
        rate = value

        var image1: ImageView = binding.first as ImageView
        var image2: ImageView = binding.second as ImageView
        var image3: ImageView = binding.third as ImageView
        var image4: ImageView = binding.fourth as ImageView
        var image5: ImageView = binding.fifth as ImageView

        // Each branch sets all five images, so no earlier state shows through.
        when (value) {
            // 0 and any value outside 1 to 5 leave the current images as they are.
            0 -> {}
            1 -> {
                image1.setImageResource(R.drawable.ic_star_filled)
                image2.setImageResource(R.drawable.ic_star_hollow)
                image3.setImageResource(R.drawable.ic_star_hollow)
                image4.setImageResource(R.drawable.ic_star_hollow)
                image5.setImageResource(R.drawable.ic_star_hollow)
            }
            2 -> {
                image1.setImageResource(R.drawable.ic_star_filled)
                image2.setImageResource(R.drawable.ic_star_filled)
                image3.setImageResource(R.drawable.ic_star_hollow)
                image4.setImageResource(R.drawable.ic_star_hollow)
                image5.setImageResource(R.drawable.ic_star_hollow)
            }
            3 -> {
                image1.setImageResource(R.drawable.ic_star_filled)
                image2.setImageResource(R.drawable.ic_star_filled)
                image3.setImageResource(R.drawable.ic_star_filled)
                image4.setImageResource(R.drawable.ic_star_hollow)
                image5.setImageResource(R.drawable.ic_star_hollow)
            }
            4 -> {
                image1.setImageResource(R.drawable.ic_star_filled)
                image2.setImageResource(R.drawable.ic_star_filled)
                image3.setImageResource(R.drawable.ic_star_filled)
                image4.setImageResource(R.drawable.ic_star_filled)
                image5.setImageResource(R.drawable.ic_star_hollow)
            }
            5 -> {
                image1.setImageResource(R.drawable.ic_star_filled)
                image2.setImageResource(R.drawable.ic_star_filled)
                image3.setImageResource(R.drawable.ic_star_filled)
                image4.setImageResource(R.drawable.ic_star_filled)
                image5.setImageResource(R.drawable.ic_star_filled)
            }
        }
    }

    fun getRate(): Int {
        return rate
    }
}
