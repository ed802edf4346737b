package app.orderdetails2

import android.content.Context
import android.widget.TextView
import app.data.dao.OrderProductDaoImpl
import eu.garlatra.picker.view.activities.orders.orderProductDetails.OrderProductDetailsActivity

/**
 * The scan-to-pick step as the edit step's back press redraws it: its host, its product info
 * views and its context. Only valid while the step's view exists.
 */
class ProductInfoScreen(val fragment: OrderProductDetailsFragment) {
    val orderProductDetailsActivity: OrderProductDetailsActivity
        get() = fragment.orderProductDetailsActivity!!

    val binding: Binding
        get() = Binding(fragment.binding!!)

    fun l(): Context = fragment.l()

    fun getString(resId: Int): String = fragment.getString(resId)

    class Binding(root: OrderProductDaoImpl) {
        val productInfo = ProductInfo(root.seventhChild as OrderProductDaoImpl)
    }

    /** The product info part: the "Nx name" title, the struck-through regular price and the price shown. */
    class ProductInfo(part: OrderProductDaoImpl) {
        val deleteByOrderStatement = part.sixthChild as TextView
        val updatePriceStatement = part.fifthChild as TextView
        val updateFlagStatement = part.fourthChild as TextView
    }
}
