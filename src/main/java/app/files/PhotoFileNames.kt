package app.files

/** The receipt photo's file name, under the name the order details screen calls (see app.format). */
object PhotoFileNames {
    fun createPhotoFileName(): String = app.format.createPhotoFileName()
}
