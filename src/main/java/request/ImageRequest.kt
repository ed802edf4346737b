package request

/** An image load request of the image loader (Coil). */
typealias ImageRequest = coil.request.ImageRequest
