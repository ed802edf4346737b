/*
 * Returns one of three view-model pieces from the activity when invoked, chosen by kind: 0 gives
 * the default factory, 1 the store, and any other value the creation extras.
 */
package banking

import eu.garlatra.picker.view.activities.bankingDetails.BankingDetailsActivity
import kotlin.jvm.functions.Function0

class ActivityViewModelSource(val activity: BankingDetailsActivity, val kind: Int) : Function0<Any>{
    override fun invoke(): Any {
        return when(kind){
            0 ->{
                activity.defaultViewModelProviderFactory
            }
            1 ->{
                activity.viewModelStore
            }
            else ->{
                activity.defaultViewModelCreationExtras
            }
        }
    }
}
