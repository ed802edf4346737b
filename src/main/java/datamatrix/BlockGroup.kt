package datamatrix

import model.ItemPosition

/** A group of Data Matrix error-correction blocks: left is the block count, top the data codewords per block. */
typealias BlockGroup = ItemPosition

val BlockGroup.count: Int get() = left

val BlockGroup.dataCodewords: Int get() = top
