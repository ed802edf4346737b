package p7

import java.security.GeneralSecurityException
import t7.r0_2

/** The app's own class (shrunk name): AES-CMAC variants of key records. */
object f_2 {
    /** The variant of an output prefix type; RAW has no prefix, and an unknown type throws. */
    @JvmStatic
    fun a(prefixType: r0_2?): d_2 = when (prefixType) {
        r0_2.TINK -> d_2.b
        r0_2.CRUNCHY -> d_2.c
        r0_2.LEGACY -> d_2.d
        r0_2.RAW -> d_2.f
        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType?.b())
    }
}
