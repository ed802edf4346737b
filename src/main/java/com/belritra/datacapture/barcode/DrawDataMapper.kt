/*
 * Passes the content of each DrawData to the wrapped action.
 */
package com.belritra.datacapture.barcode

internal class DrawDataMapper(private val action: (Any?) -> Unit) : (DrawData) -> Unit {

    override operator fun invoke(data: DrawData) {
        action(data.content())
    }
}
