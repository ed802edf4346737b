package io.ktor.utils.io

/** A channel that bytes are written to. */
interface u_2
