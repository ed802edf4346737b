package addproduct.fragment

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import eu.garlatra.picker.R
import firebase.installation.AddProductBinding

// The product detail of the add-product screen (layout add_product) in the shared AddProductBinding.

/** Binds the add_product layout: its detail container, image, texts and quantity buttons. */
fun AddProductBinding.Companion.bind(root: LinearLayout): AddProductBinding = AddProductBinding(
    root,
    root.findViewById(R.id.addProductContainer),
    root.findViewById<ImageView>(R.id.addProductImage),
    root.findViewById<TextView>(R.id.addProductName),
    root.findViewById<TextView>(R.id.addProductPrice),
    root.findViewById<TextView>(R.id.addProductQuantity),
    root.findViewById<Button>(R.id.addProductMinus),
    root.findViewById<Button>(R.id.addProductPlus),
    5
)

val AddProductBinding.nameText: TextView get() = instructionsLabel
val AddProductBinding.priceText: TextView get() = originalPrice
val AddProductBinding.quantityText: TextView get() = quantityAndName
val AddProductBinding.minusButton: TextView get() = specialPrice
val AddProductBinding.plusButton: TextView get() = cartInstructions
val AddProductBinding.submitButton: Button get() = root.findViewById(R.id.addProductSubmit)
