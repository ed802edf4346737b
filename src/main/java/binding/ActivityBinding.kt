package binding

import bits.BitMatrix
import com.google.zxing.FormatException
import model.VersionInfo

/**
 * Reads the codeword modules of a Data Matrix symbol: [version] is found from the symbol's size,
 * [mappingMatrix] is the symbol without its alignment patterns, and [readMapping] marks the
 * modules already read.
 */
class ActivityBinding(bitMatrix: BitMatrix) {
    val version: VersionInfo
    val mappingMatrix: BitMatrix
    val readMapping: BitMatrix

    init {
        val dimension = bitMatrix.height
        if (dimension < 8 || dimension > 144 || (dimension and 1) != 0) {
            throw FormatException.getFormatInstance()
        }
        version = readVersion(bitMatrix)
        mappingMatrix = extractDataRegion(bitMatrix)
        readMapping = BitMatrix(mappingMatrix.width, mappingMatrix.height)
    }

    /** Reads one module, wrapping [row] and [column] around the mapping matrix as the placement rules say. */
    fun readModule(row: Int, column: Int, numRows: Int, numColumns: Int): Boolean {
        var r = row
        var c = column
        if (r < 0) {
            r += numRows
            c += 4 - ((numRows + 4) and 0x07)
        }
        if (c < 0) {
            c += numColumns
            r += 4 - ((numColumns + 4) and 0x07)
        }
        if (r >= numRows) {
            r -= numRows
        }
        readMapping.set(c, r)
        return mappingMatrix.get(c, r)
    }

    /** Reads the eight modules of the standard ("Utah") codeword shape whose bottom right is at [row], [column]. */
    fun readUtah(row: Int, column: Int, numRows: Int, numColumns: Int): Int {
        var currentByte = 0
        val cells = arrayOf(
            intArrayOf(row - 2, column - 2), intArrayOf(row - 2, column - 1),
            intArrayOf(row - 1, column - 2), intArrayOf(row - 1, column - 1), intArrayOf(row - 1, column),
            intArrayOf(row, column - 2), intArrayOf(row, column - 1), intArrayOf(row, column)
        )
        for (cell in cells) {
            currentByte = (currentByte shl 1) or (if (readModule(cell[0], cell[1], numRows, numColumns)) 1 else 0)
        }
        return currentByte
    }

    private fun readVersion(bitMatrix: BitMatrix): VersionInfo {
        val numRows = bitMatrix.height
        val numColumns = bitMatrix.width
        if ((numRows and 1) != 0 || (numColumns and 1) != 0) {
            throw FormatException.getFormatInstance()
        }
        // VersionInfo keeps the symbol rows in width and the columns in height.
        for (version in VersionInfo.VERSIONS) {
            if (version.width == numRows && version.height == numColumns) {
                return version
            }
        }
        throw FormatException.getFormatInstance()
    }

    private fun extractDataRegion(bitMatrix: BitMatrix): BitMatrix {
        val symbolSizeRows = version.width
        val symbolSizeColumns = version.height
        if (bitMatrix.height != symbolSizeRows) {
            throw IllegalArgumentException("Dimension of bitMatrix must match the version size")
        }
        // The data region sizes are kept in ecCodewordsPerBlock (rows) and ecCodewordsOther (columns).
        val dataRegionSizeRows = version.ecCodewordsPerBlock
        val dataRegionSizeColumns = version.ecCodewordsOther
        val numDataRegionsRow = symbolSizeRows / dataRegionSizeRows
        val numDataRegionsColumn = symbolSizeColumns / dataRegionSizeColumns
        val sizeDataRegionRow = numDataRegionsRow * dataRegionSizeRows
        val sizeDataRegionColumn = numDataRegionsColumn * dataRegionSizeColumns
        val result = BitMatrix(sizeDataRegionColumn, sizeDataRegionRow)
        for (dataRegionRow in 0 until numDataRegionsRow) {
            val dataRegionRowOffset = dataRegionRow * dataRegionSizeRows
            for (dataRegionColumn in 0 until numDataRegionsColumn) {
                val dataRegionColumnOffset = dataRegionColumn * dataRegionSizeColumns
                for (i in 0 until dataRegionSizeRows) {
                    val readRowOffset = dataRegionRow * (dataRegionSizeRows + 2) + 1 + i
                    val writeRowOffset = dataRegionRowOffset + i
                    for (j in 0 until dataRegionSizeColumns) {
                        val readColumnOffset = dataRegionColumn * (dataRegionSizeColumns + 2) + 1 + j
                        if (bitMatrix.get(readColumnOffset, readRowOffset)) {
                            result.set(dataRegionColumnOffset + j, writeRowOffset)
                        }
                    }
                }
            }
        }
        return result
    }
}
