/*
 * Orders Value objects by ascending sequence. A null value or null sequence on either side throws
 * NullPointerException.
 */
package app.remote

import eu.garlatra.domain.models.Value

class SequenceComparator : (Value?, Value?) -> Int {

    override fun invoke(p1: Value?, p2: Value?): Int {
        return p1?.sequence?.compareTo(p2!!.sequence!!)!!
    }

    companion object {
        val BY_SEQUENCE = SequenceComparator()
    }

}
