package app.click

import app.core.MultiHandler
import app.orders2.MultiViewAdapter
import app.orders2.OrderListAdapter

// What ClickListener's cases read from the adapters and handlers, under the names they read it by.

/** The rows of the date filter list (its input). */
val MultiViewAdapter.items: List<*> get() = input as List<*>

/** The selected date of the date filter list (its output). */
var MultiViewAdapter.selectedItem: Any?
    get() = output
    set(value) {
        output = value
    }

/** The function an orders list hands the tapped order to (its scope). */
val OrderListAdapter.onOrderSelected: Any? get() = scope

/** The fragment a list's MultiHandler works for (its target). */
val MultiHandler.fragment: Any? get() = target

/** The date picker a Mapper holds (its target). */
val mapping.Mapper.controller: Any? get() = target
