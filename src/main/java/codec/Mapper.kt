package codec

/** The Data Matrix decoder's Reed-Solomon error correction (kind 3): the one in app.codec. */
typealias Mapper = app.codec.BlockDecoder
