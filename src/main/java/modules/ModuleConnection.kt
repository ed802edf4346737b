package modules

import selection.SelectionParameters

/** A player whose track selection can be read and changed. */
interface ModuleConnection {
    fun getSelectionParameters(): SelectionParameters

    fun setSelectionParameters(parameters: SelectionParameters)
}
