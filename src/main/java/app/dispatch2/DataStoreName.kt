package app.dispatch2

/** The name of a preferences data store; its file is datastore/<name>.preferences_pb. */
class DataStoreName(@JvmField val name: String)
