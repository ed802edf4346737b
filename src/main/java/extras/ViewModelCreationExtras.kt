package extras

/** The creation extras of an owner that has none of its own. */
object ViewModelCreationExtras {
    @JvmField
    val Empty: androidx.lifecycle.viewmodel.CreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
}
