package photofiles

/** The receipt photo's file name, under the name this package's callers import (see app.format). */
fun createPhotoFileName(): String = app.format.createPhotoFileName()
