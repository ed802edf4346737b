package l3

/** The app's own class (shrunk name): the transport stream extractor, in the given mode. */
class C_2(
    @JvmField val mode: Int,
    @JvmField val config: D7.c_2,
    @JvmField val timestampAdjuster: o2.q_2,
    @JvmField val payloadReaderFactory: d3.i_2
) : F2.o_2
