package repository

/** The receipt photo removal that the delivery receipt screen starts, under the name it calls it by. */
typealias ReceiptUploadJob = app.remote2.UploadReceiptImageJob
