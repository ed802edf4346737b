package payments

import androidx.annotation.DrawableRes
import eu.garlatra.picker.R

/** How an order's amount was paid; a fee's typeID is the index into entries. */
enum class PaymentType(@DrawableRes val iconRes: Int) {
    CARD(R.drawable.ic_card_white),
    VOUCHER(R.drawable.ic_voucher_white),
}
