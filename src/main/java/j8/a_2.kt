package j8

/** The app's own class (shrunk name): a library's name and version, as reported in the user agent. */
class a_2(@JvmField val libraryName: String, @JvmField val version: String)
