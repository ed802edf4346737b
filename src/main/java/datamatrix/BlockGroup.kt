package datamatrix

/** A group of Data Matrix error-correction blocks: left is the block count, top the data codewords per block. */
typealias BlockGroup = model.ItemPosition
