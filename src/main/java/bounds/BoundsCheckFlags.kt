/*
 * Tests a child's start and end against its parent's start and end using a bit set of accepted
 * outcomes. Each of the four comparisons owns a 4-bit field holding GT 1, EQ 2 and LT 4; a field
 * left empty skips that comparison.
 */
package bounds

/**
 * Compares a child's start and end with its parent's: [flags] hold, per comparison, which results
 * (greater, equal, less) are accepted; matches() tells whether every checked comparison is.
 */
class BoundsCheckFlags {
    @JvmField
    var flags = 0
    @JvmField
    var parentStart = 0
    @JvmField
    var parentEnd = 0
    @JvmField
    var childStart = 0
    @JvmField
    var childEnd = 0

    private fun compare(x: Int, y: Int): Int = when {
        x > y -> GT
        x == y -> EQ
        else -> LT
    }

    fun matches(): Boolean {
        // Example: flags 0x2 accepts only childStart == parentStart; childStart 5 and parentStart
        // 3 give GT, 1 shl 0, which 0x2 lacks, so false.
        if (flags and MASK_CVS_PVS != 0 && flags and (compare(childStart, parentStart) shl CVS_PVS_POS) == 0) {
            return false
        }
        if (flags and MASK_CVS_PVE != 0 && flags and (compare(childStart, parentEnd) shl CVS_PVE_POS) == 0) {
            return false
        }
        if (flags and MASK_CVE_PVS != 0 && flags and (compare(childEnd, parentStart) shl CVE_PVS_POS) == 0) {
            return false
        }
        if (flags and MASK_CVE_PVE != 0 && flags and (compare(childEnd, parentEnd) shl CVE_PVE_POS) == 0) {
            return false
        }
        // True when flags is 0, since every comparison is then skipped.
        return true
    }

    private companion object {
        const val GT = 1
        const val EQ = 2
        const val LT = 4
        const val CVS_PVS_POS = 0
        const val CVS_PVE_POS = 4
        const val CVE_PVS_POS = 8
        const val CVE_PVE_POS = 12
        const val MASK_CVS_PVS = 7 shl CVS_PVS_POS
        const val MASK_CVS_PVE = 7 shl CVS_PVE_POS
        const val MASK_CVE_PVS = 7 shl CVE_PVS_POS
        const val MASK_CVE_PVE = 7 shl CVE_PVE_POS
    }
}
