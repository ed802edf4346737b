/*
 * Wraps BankingDetailsViewModel in a ViewModelLazy whose store, factory and extras come from
 * ActivityViewModelSource calls run only on first access.
 */
package eu.garlatra.picker.view.activities.bankingDetails

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import banking.ActivityViewModelSource
import banking.BankingDetailsViewModel

/** Gives the banking details screen its view model, created on first use. */
object LazyViewModelHolder {

    /**
     * Each source result is cast to its slot's type, and a mismatch throws on first access.
     */
    fun create(activity: BankingDetailsActivity): Lazy<BankingDetailsViewModel> = ViewModelLazy(
        BankingDetailsViewModel::class,
        { ActivityViewModelSource(activity, 1)() as ViewModelStore },
        { ActivityViewModelSource(activity, 0)() as ViewModelProvider.Factory },
        { ActivityViewModelSource(activity, 2)() as CreationExtras }
    )
}
