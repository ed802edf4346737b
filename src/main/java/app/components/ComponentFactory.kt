/*
 * Gathers many unrelated single-method interfaces into one class whose constructor number, type,
 * picks the behaviour inside each override. Method a turns a serialized Tink key record into a key
 * object. It checks the type URL, parses the protobuf payload, requires version 0 and valid sizes,
 * maps the output-prefix ordinal to a variant, and hands parameters, key bytes and key.h to a
 * builder. Method b returns a one-element component array, d resets or reconfigures an io.sentry
 * scope, and h builds a j8 object or calls FirebaseSessionsRegistrar. The remaining overrides
 * return the system clock, null, a new metrics object or part of an Intercom state.
 */
package app.components

import F2.r
import X4.BankingConfirmAction
import c7.D_2
import c7.F_2
import c7.Z_2
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.h_2
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import i7.j_2
import i7.k
import i7.n_2
import i7.q_2
import i7.s_2
import i7.w_2
import io.intercom.android.sdk.state.State
import io.intercom.android.sdk.store.Store
import io.intercom.android.sdk.utilities.commons.TimeProvider
import io.sentry.B1_2
import io.sentry.C0_2
import io.sentry.D0_2
import io.sentry.X_2
import io.sentry.transport.ICurrentDateProvider
import io.sentry.y0_2
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import l3.C_2
import l3.z_2
import o7.o_2
import t7.B_2
import t7.J_2
import t7.r0_2
import t7.u0_2
import t7.x_2

/**
 * No state is kept besides type, which every override reads to pick a branch. A value a method
 * does not list falls to that method's else branch, so type 2 in b returns m3.d_2 and type 0 in a
 * parses an AES-CMAC key.
 */
class ComponentFactory(val type: Int) :
    g.b_2<Any?>,
    o7.b_2,
    Store.Selector<Any?, Any?>,
    D0_2,
    X_2,
    io.sentry.util.b_2,
    ICurrentDateProvider,
    B7.f_2,
    TimeProvider,
    r {
    /**
     * Types 1 to 5 select EAX, GCM, GCM-SIV, ChaCha20-Poly1305 and XChaCha20-Poly1305. Any other
     * value, including 0 and negatives, selects AES-CMAC. Each branch reads the same fields of
     * key: c as the type URL, e as the serialized payload, g as the prefix type and h as a
     * nullable Int.
     */
    override fun a(key: o_2): h7.b_2 {
        when (type) {
            /*
            * Parsing AesEaxKey
            * */
            1 -> {
                val keyAccess = h7.o_2.a
                val typeUrl: String = key.c as String
                // The URL test sits outside the try, so a mismatch escapes as
                // IllegalArgumentException rather than GeneralSecurityException; every branch is
                // built this way.
                if (typeUrl == "type.googleapis.com/google.crypto.tink.AesEaxKey") {
                    return try {
                        // Only InvalidProtocolBufferException from this parse is caught below, and
                        // it is rethrown as a GeneralSecurityException that carries no cause.
                        val keyFormat2 = t7.r.F(
                            key.e as h_2?, com.google.crypto.tink.shaded.protobuf.o_2.a()
                        )
                        // A payload whose version is anything but 0, for example 1, is rejected
                        // before any size is read.
                        if (keyFormat2.D() != 0) {
                            throw GeneralSecurityException("Only version 0 keys are accepted")
                        }
                        // j_2.e is kept only when the prefix ordinal is 3; ordinals 1, 2 and 4
                        // overwrite it.
                        var variant = j_2.e
                        val keySize: Int = keyFormat2.B().size()
                        // The size is the byte length of the key material itself: 16, 24 and 32
                        // pass, while 20 throws InvalidAlgorithmParameterException, a
                        // GeneralSecurityException subclass, so callers catching the latter see it
                        // too.
                        if (keySize == 16 || keySize == 24 || keySize == 32) {
                            val parametersIvSizeBytes = keyFormat2.C().A()
                            // The IV size comes from the nested message returned by C(); 12 or 16
                            // pass, and 8 throws GeneralSecurityException with the size in the
                            // message.
                            if (parametersIvSizeBytes == 12 || parametersIvSizeBytes == 16) {
                                val prefixType = key.g as r0_2
                                // Ordinals 2 and 4 give the same variant and 3 keeps the fallback.
                                // Ordinal 0 or any ordinal above 4 throws, naming the value from
                                // prefixType.b().
                                when (prefixType.ordinal) {
                                    1 -> variant = j_2.c
                                    2 -> variant = j_2.d
                                    3 -> {
                                        // keeps the initial variant
                                    }
                                    4 -> variant = j_2.d
                                    else -> throw GeneralSecurityException(
                                        "Unable to parse OutputPrefixType: " + prefixType.b()
                                    )
                                }
                                // Arguments in order are key size, the parsed IV size, a fixed 16
                                // and the chosen variant.
                                val parameters = k(
                                    keySize,
                                    parametersIvSizeBytes,
                                    16,
                                    variant
                                )
                                // The builder's d and e are first cleared. Then c receives the
                                // parameters, d the key bytes combined with keyAccess by e5.j_2.i,
                                // and e the nullable Int from key.h. The result of c() is what
                                // this branch returns.
                                BankingConfirmAction(26, false).apply {
                                    d = null
                                    e = null
                                    c = parameters
                                    d = e5.j_2.i(
                                        keyFormat2.B().j(),
                                        keyAccess
                                    )
                                    e = key.h as Int?
                                }.c()
                            } else {
                                throw GeneralSecurityException(
                                    String.format(
                                        "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                                        parametersIvSizeBytes
                                    )
                                )
                            }
                        } else {
                            throw InvalidAlgorithmParameterException(
                                String.format(
                                    "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                    keySize
                                )
                            )
                        }
                    } catch (ex: InvalidProtocolBufferException) {
                        throw GeneralSecurityException("Parsing AesEaxcKey failed")
                    }
                } else {
                    throw java.lang.IllegalArgumentException(
                        "Wrong type URL in call to AesEaxParameters.parseParameters"
                    )
                }
            }
            /*
            * Parsing AesGcmKey
            * */
            2 -> {
                val keyAccess = h7.o_2.a
                val typeUrl: String = key.c as String
                // The flow matches the EAX branch, except that no IV size is read from the
                // payload; n_2 gets a fixed 12 and 16 in the positions where EAX passes the parsed
                // IV size and 16.
                if (typeUrl == "type.googleapis.com/google.crypto.tink.AesGcmKey") {
                    return try {
                        val keyFormat3 = x_2.D(
                            key.e as h_2?, com.google.crypto.tink.shaded.protobuf.o_2.a()
                        )
                        if (keyFormat3.B() != 0) {
                            throw GeneralSecurityException("Only version 0 keys are accepted")
                        }
                        var variant = j_2.h
                        val keySize: Int = keyFormat3.A().size()
                        // 24-byte keys are accepted here, unlike in the GCM-SIV branch.
                        if (keySize == 16 || keySize == 24 || keySize == 32) {
                            val prefixType = key.g as r0_2
                            // The mapping matches EAX: ordinals 2 and 4 share j_2.g, 3 keeps
                            // j_2.h, and any other ordinal throws.
                            when (prefixType.ordinal) {
                                1 -> variant = j_2.f
                                2 -> variant = j_2.g
                                3 -> {
                                    // keeps the initial variant
                                }
                                4 -> variant = j_2.g
                                else -> throw GeneralSecurityException(
                                    "Unable to parse OutputPrefixType: " + prefixType.b()
                                )
                            }
                            val parameters = n_2(
                                keySize,
                                12,
                                16,
                                variant
                            )
                            // Filled in the same way as the EAX builder, but constructed with 27
                            // and finished by d() instead of c().
                            BankingConfirmAction(27, false).apply {
                                d = null
                                e = null
                                c = parameters
                                d = e5.j_2.i(
                                    keyFormat3.A().j(),
                                    keyAccess
                                )
                                e = key.h as Int?
                            }.d()
                        } else {
                            throw InvalidAlgorithmParameterException(
                                String.format(
                                    "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                    keySize
                                )
                            )
                        }
                    } catch (ex: InvalidProtocolBufferException) {
                        throw GeneralSecurityException("Parsing AesGcmKey failed")
                    }
                } else {
                    throw java.lang.IllegalArgumentException(
                        "Wrong type URL in call to AesGcmParameters.parseParameters"
                    )
                }
            }
            /*
            * Parsing AesGcmSivKey
            * */
            3 -> {
                val keyAccess = h7.o_2.a
                val typeUrl: String = key.c as String
                // Differs from GCM in two places: key sizes are limited to 16 or 32, and q_2 takes
                // only the size and the variant.
                if (typeUrl == "type.googleapis.com/google.crypto.tink.AesGcmSivKey") {
                    return try {
                        val keyFormat4 = B_2.D(
                            key.e as h_2?,
                            com.google.crypto.tink.shaded.protobuf.o_2.a()
                        )
                        if (keyFormat4.B() != 0) {
                            throw GeneralSecurityException("Only version 0 keys are accepted")
                        }
                        var variant = j_2.k
                        val keySize: Int = keyFormat4.A().size()
                        // A 24-byte key, valid for both AES branches above, throws here with a
                        // message listing only 16 and 32.
                        if (keySize == 16 || keySize == 32) {
                            val prefixType = key.g as r0_2
                            // Ordinals 2 and 4 share j_2.j, and 3 keeps j_2.k.
                            when (prefixType.ordinal) {
                                1 -> variant = j_2.i
                                2 -> variant = j_2.j
                                3 -> {
                                    // keeps the initial variant
                                }
                                4 -> variant = j_2.j
                                else -> throw GeneralSecurityException(
                                    "Unable to parse OutputPrefixType: " + prefixType.b()
                                )
                            }
                            val parameters = q_2(
                                keySize,
                                variant
                            )
                            // Constructed with 28 and finished by e(), with the same field
                            // sequence as the other AES builders.
                            BankingConfirmAction(28, false).apply {
                                d = null
                                e = null
                                c = parameters
                                d = e5.j_2.i(
                                    keyFormat4.A().j(),
                                    keyAccess
                                )
                                e = key.h as Int?
                            }.e()
                        } else {
                            throw InvalidAlgorithmParameterException(
                                String.format(
                                    "Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                                    keySize
                                )
                            )
                        }
                    } catch (ex: InvalidProtocolBufferException) {
                        throw GeneralSecurityException("Parsing AesGcmSivKey failed")
                    }
                } else {
                    throw java.lang.IllegalArgumentException(
                        "Wrong type URL in call to AesGcmSivParameters.parseParameters"
                    )
                }
            }
            /*
            * Parsing ChaCha20Poly1305Key
            * */
            4 -> {
                val keyAccess = h7.o_2.a
                val typeUrl: String = key.c as String
                // This branch runs no key-length check before the bytes reach e5.j_2.i.
                if (typeUrl == "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key") {
                    return try {
                        val chaCha20Poly1305Key = J_2.D(
                            key.e as h_2?,
                            com.google.crypto.tink.shaded.protobuf.o_2.a()
                        )
                        if (chaCha20Poly1305Key.B() != 0) {
                            throw GeneralSecurityException("Only version 0 keys are accepted")
                        }
                        val prefixType = key.g as r0_2
                        // There is no fallback here: each accepted ordinal names its own variant,
                        // with 2 and 4 again sharing one.
                        val variant: j_2? = when (prefixType.ordinal) {
                            1 -> j_2.l
                            2 -> j_2.m
                            3 -> j_2.n
                            4 -> j_2.m
                            else -> throw GeneralSecurityException(
                                "Unable to parse OutputPrefixType: " + prefixType.b()
                            )
                        }
                        // This inner return exits a directly with the value of s_2.b.
                        return s_2.b(
                            variant,
                            e5.j_2.i(
                                chaCha20Poly1305Key.A().j(),
                                keyAccess
                            ),
                            key.h as Int?
                        )
                    } catch (ex: InvalidProtocolBufferException) {
                        throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed")
                    }
                } else {
                    throw java.lang.IllegalArgumentException(
                        "Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters"
                    )
                }
            }
            /*
            * Parsing XChaCha20Poly1305Key
            * */
            5 -> {
                val keyAccess = h7.o_2.a
                val typeUrl: String = key.c as String
                // Mirrors the ChaCha20-Poly1305 branch, using message class u0_2 and variants o, p
                // and q.
                if (typeUrl == "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
                    return try {
                        val xChaCha20Poly1305Key = u0_2.D(
                            key.e as h_2?,
                            com.google.crypto.tink.shaded.protobuf.o_2.a()
                        )
                        if (xChaCha20Poly1305Key.B() != 0) {
                            throw GeneralSecurityException("Only version 0 keys are accepted")
                        }
                        val prefixType = key.g as r0_2
                        val variant: j_2? = when (prefixType.ordinal) {
                            1 -> j_2.o
                            2 -> j_2.p
                            3 -> j_2.q
                            4 -> j_2.p
                            else -> throw GeneralSecurityException(
                                "Unable to parse OutputPrefixType: " + prefixType.b()
                            )
                        }
                        // As the last expression of the try, this call's value is what the outer
                        // return yields.
                        w_2.b(
                            variant,
                            e5.j_2.i(
                                xChaCha20Poly1305Key.A().j(),
                                keyAccess
                            ),
                            key.h as Int?
                        )
                    } catch (ex: InvalidProtocolBufferException) {
                        throw GeneralSecurityException("Parsing XChaCha20Poly1305Key failed")
                    }
                } else {
                    throw java.lang.IllegalArgumentException(
                        "Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters"
                    )
                }
            }
            /*
            * Parsing AesCmacKey
            * */
            else -> {
                val keyAccess = h7.o_2.a
                val typeUrl: String = key.c as String
                // AES-CMAC builds its parameters and then its key through two y0_2 builders rather
                // than a constructor.
                if (typeUrl == "type.googleapis.com/google.crypto.tink.AesCmacKey") {
                    return try {
                        val keyFormat = t7.b_2.F(
                            key.e as h_2?,
                            com.google.crypto.tink.shaded.protobuf.o_2.a()
                        )
                        if (keyFormat.D() != 0) {
                            throw GeneralSecurityException("Only version 0 keys are accepted")
                        }
                        // e is preset to p7.d_2.f and overwritten from key.g on the line that sets
                        // the prefix, so the preset does not survive a successful parse.
                        val parametersBuilder = y0_2(13, false)
                        parametersBuilder.c = null
                        parametersBuilder.d = null
                        parametersBuilder.e = p7.d_2.f
                        // Y receives the key byte length unchecked. If Y or C throws
                        // IllegalArgumentException, the second catch below turns it into
                        // GeneralSecurityException.
                        parametersBuilder.Y(keyFormat.B().size())
                        val tagSize = keyFormat.C().A()
                        // Accepted tag sizes run from 10 to 16 inclusive; 9 and 17 both throw,
                        // with the size joined to the message by o.c_2.i.
                        if (tagSize < 10 || 16 < tagSize) {
                            throw GeneralSecurityException(
                                o.c_2.i(tagSize, "Invalid tag size for AesCmacParameters: ")
                            )
                        }
                        parametersBuilder.d = tagSize
                        // The prefix mapping is delegated to p7.f_2.a instead of an inline when.
                        parametersBuilder.e = p7.f_2.a(key.g as r0_2?)
                        val parameters = parametersBuilder.C()
                        // A second builder, constructed with 12, takes the parameters, the key
                        // bytes combined with keyAccess, and key.h; the value of B() is returned.
                        val keyBuilder = y0_2(
                            12, false
                        )
                        keyBuilder.d = null
                        keyBuilder.e = null
                        keyBuilder.c = parameters
                        keyBuilder.d = e5.j_2.i(
                            keyFormat.B().j(),
                            keyAccess
                        )
                        keyBuilder.e = key.h as Int?
                        keyBuilder.B()
                    } catch (ex: InvalidProtocolBufferException) {
                        throw GeneralSecurityException("Parsing AesCmacKey failed")
                    } catch (ex: java.lang.IllegalArgumentException) {
                        throw GeneralSecurityException("Parsing AesCmacKey failed")
                    }
                } else {
                    throw java.lang.IllegalArgumentException(
                        "Wrong type URL in call to AesCmacParameters.parseParameters"
                    )
                }
            }
        }
    }

    /**
     * Each call returns a fresh one-element array: types 15 to 19 pick specific classes, and every
     * other value yields m3.d_2.
     */
    override fun b(): Array<F2.o_2> {
        val array: Array<F2.o_2>
        when (type) {
            15 -> {
                array = arrayOf<F2.o_2>(l3.a_2())
            }
            16 -> {
                array = arrayOf<F2.o_2>(l3.c_2())
            }
            17 -> {
                array = arrayOf<F2.o_2>(l3.d_2())
            }
            18 -> {
                array = arrayOf<F2.o_2>(z_2())
            }

            19 -> {
                // Case 19 builds a C_2 from 1, the shared config c3.h_2.a0, a holder seeded with
                // 0L and a d3.i_2 built around Z_2.f.
                val config: D7.c_2 = c3.h_2.a0
                val timestampHolder = o2.q_2(0L)
                val defaultValue: D_2 = F_2.c
                val emptyValue: Z_2 = Z_2.f
                val readerFactory = d3.i_2(emptyValue)
                array = arrayOf<F2.o_2>(
                    C_2(
                        1,
                        config,
                        timestampHolder,
                        readerFactory
                    )
                )
            }

            else -> {
                array = arrayOf<F2.o_2>(m3.d_2())
            }
        }
        return array
    }

    /**
     * The cast runs before the when, so an argument that is not a g.a_2 throws ClassCastException
     * whatever type is set.
     */
    override fun c(o: Any?) {
        val result: g.a_2 = o as g.a_2
        when (type) {
            /*
            * AddProductActivity
            * */
            0 -> {
                // the result is not used
            }
            /*
            * ConsumerInfoActivity
            * */

            else -> {
                // the result is not used
            }
        }
    }


    /**
     * Reads the system wall clock directly, so values can jump backwards or forwards if the device
     * clock changes.
     */
    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Type 8 empties the scope. Every other type only replaces scope.p with a new y0_2(0) while
     * holding scope.m's monitor.
     */
    override fun d(scope: C0_2) {
        when (type) {
            8 -> {
                scope.b = null
                scope.c = null
                scope.d.clear()
                // items is cleared before the observers run, so each observer receives a c_2 built
                // from itself, 16 and the already emptied items.
                val items: B1_2 = scope.e
                items.clear()
                for (scopeObserver: io.sentry.J_2 in scope.i.getScopeObservers()) {
                    // Each observer from scope.i is cast to io.sentry.cache.e_2. Any other
                    // observer type throws ClassCastException here, and f, g, h and o are then
                    // left uncleared.
                    val observer = scopeObserver as io.sentry.cache.e_2
                    observer.b(io.intercom.android.sdk.helpcenter.articles.c_2(observer, 16, items))
                }
                scope.f.clear()
                scope.g.clear()
                scope.h.clear()
                // scope.a() runs after f, g and h are cleared and before o is cleared.
                scope.a()
                scope.o.clear()
            }
            else -> synchronized(scope.m) { scope.p = y0_2(0) }
        }
    }

    /**
     * Each call constructs a new io.sentry.metrics.b_2; nothing is cached.
     */
    override fun e(): Any? {
        return io.sentry.metrics.b_2()
    }

    override fun f(): Any? {
        return null
    }

    /**
     * Type 13 builds a j8.b_2 from a set looked up in o and a process-wide j8.c_2. Types 20 to 24,
     * and every other value, pass o to one of FirebaseSessionsRegistrar's static methods a to f.
     */
    override fun h(o: o_2): Any {
        when (type) {
            13 -> {
                // The lookup key is B7.s_2.a(j8.a_2::class.java), and whatever o.e returns goes
                // straight into j8.b_2.
                val set = o.e(B7.s_2.a(j8.a_2::class.java))
                // shared instance, created lazily with double-checked locking
                var registrar: j8.c_2? = j8.c_2.d
                if (registrar == null) {
                    // The second read inside the class monitor stops two threads that both saw
                    // null from each creating an instance; only the first to enter stores
                    // j8.c_2(0).
                    synchronized(j8.c_2::class.java) {
                        registrar = j8.c_2.d
                        if (registrar == null) {
                            registrar = j8.c_2(0)
                            j8.c_2.d = registrar
                        }
                    }
                }
                return j8.b_2(set, registrar)
            }
            /*
            * FirebaseSessionsRegistrar
            * */
            20 -> {
                return FirebaseSessionsRegistrar.f(o)
            }
            21 -> {
                return FirebaseSessionsRegistrar.e(o)
            }
            22 -> {
                return FirebaseSessionsRegistrar.d(o)
            }
            23 -> {
                return FirebaseSessionsRegistrar.c(o)
            }
            24 -> {
                return FirebaseSessionsRegistrar.a(o)
            }
            else -> {
                return FirebaseSessionsRegistrar.b(o)
            }
        }
    }

    /**
     * Casts to Intercom's State, so any other input throws ClassCastException. The selector passes
     * on only programmaticCarouselState().
     */
    override fun transform(input: Any?): Any? {
        return (input as State).programmaticCarouselState()
    }


}
