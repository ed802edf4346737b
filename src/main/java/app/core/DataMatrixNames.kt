package app.core

import model.ByteBuf
import model.VersionInfo

// The Data Matrix decoder (MultiHandler.decodeMatrix) reads these under their roles' names.

/** A data block's codewords (data then error correction). */
val ByteBuf.codewords: ByteArray get() = bytes

/** How many of a data block's codewords are data. */
val ByteBuf.dataCount: Int get() = offset

/** The symbol version's number. */
val VersionInfo.versionNumber: Int get() = version

/** How many blocks a block group has. */
val datamatrix.BlockGroup.count: Int get() = left

/** How many data codewords each block of a block group has. */
val datamatrix.BlockGroup.dataCodewords: Int get() = top
