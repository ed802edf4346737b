package common

/** A client connected to a Play services binder service. */
interface BaseClient {
    /** The connected service's proxy. */
    fun getRemoteService(): Any
}
