package banking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks.DispatchLambda
import app.model.resource.Resource
import app.remote2.bankingInfoSaveCoroutine
import eu.garlatra.domain.requestBodies.BankingInfoRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mapping.Mapper

/** The banking details screen's view model; [bankingInfoHandler] wraps the BankingInfoCall. */
class BankingDetailsViewModel(val bankingInfoHandler: Mapper) : ViewModel() {

    /** Results of saving the banking details. */
    val bankResult = MutableLiveData<Resource<*>>()

    /** [bankResult], under the name the result callback sets. */
    val liveData: MutableLiveData<Resource<*>>
        get() = bankResult

    /** Saves [iban] and [bic], with the [password] that confirms a change of stored details. */
    fun saveBankingInfo(iban: String, bic: String?, password: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            bankingInfoSaveCoroutine(
                bankingInfoHandler,
                BankingInfoRequestBody(iban, bic, password),
                DispatchLambda(18, this@BankingDetailsViewModel)
            )
        }
    }
}
