package com.google.crypto.tink.shaded.protobuf

/** The app's own class (moved here by the shrinker): the registry of protobuf extensions; [a] gives the empty one. */
class o_2 private constructor() {
    companion object {
        private val EMPTY = o_2()

        @JvmStatic
        fun a(): o_2 = EMPTY
    }
}
