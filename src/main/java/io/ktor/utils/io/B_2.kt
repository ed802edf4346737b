package io.ktor.utils.io

/** A write channel that hands out a write session over its own buffer. */
interface B_2 : u_2
