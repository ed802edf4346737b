package client

/** A client connected to a Play services binder service. */
typealias ServiceClient = common.BaseClient
