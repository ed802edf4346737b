/*
 * Shows a product's name, formatted price and first image in an AddProductFragment's bound views.
 */
package eu.garlatra.picker.view.activities.orders.addProduct

import addproduct.fragment.AddProductFragment
import addproduct.fragment.nameText
import addproduct.fragment.priceText
import eu.garlatra.domain.models.Product
import eu.garlatra.picker.R
import formatting.PriceFormatter
import imaging.ImageLoader

/** Shows [product] in the detail screen already on display. */
fun AddProductFragment.setProduct(product: Product?) {
    // The product is kept even when no view is bound, and then nothing else happens.
    this.product = product
    binding?.let {
        it.nameText.text = product?.name
        // A price that isn't a number reaches the formatter as null.
        PriceFormatter.format(it.priceText, R.string.price, product?.currency, product?.price?.toDoubleOrNull())
        product?.productImages?.firstOrNull()?.let { image -> ImageLoader.load(activity, image.original, it.productImage) }
    }
}
