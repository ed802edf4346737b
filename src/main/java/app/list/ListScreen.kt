package app.list

/** A screen with a list that is reloaded when its dialog is dismissed. */
interface ListScreen {
    fun refreshList()

    fun refreshViews()
}
