package app.payscale

import app.model.resource.Resource

/** The view model of a pay-scale screen. */
interface PayScaleViewModel {
    /** Sends that a pay scale was seen, and keeps the job doing it. */
    val repository: PayScaleRepository

    /** The result of marking the pay scale as seen. */
    fun onPayScaleSeen(result: Resource<*>)
}
