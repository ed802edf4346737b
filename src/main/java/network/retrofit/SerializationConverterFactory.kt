/*
 * Builds the two converters of a k subclass. Both cast the wrapper's target to u_2, pass its b
 * with the requested Type to c_2.W, and wrap the result. a() also passes the media type and a
 * fixed code.
 */
package network.retrofit

import Hc.u_2
import X4.BankingConfirmAction
import Y3.CodeInputBinding
import app.location.ObjectWrapper
import net.norderel.T_2
import net.norderel.k
import net.norderel.l
import okhttp3.MediaType
import y1.c_2
import java.lang.reflect.Type

class SerializationConverterFactory(
    private val mediaType: MediaType,
    private val retrofitWrapper: ObjectWrapper
) : k() {

    override fun a(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: T_2
    ): l {
        // The cast throws ClassCastException if the target is not a u_2, and b() depends on the
        // same cast.
        val typeLiteral = (retrofitWrapper.target as u_2).b

        val deserializer =
            c_2.W(typeLiteral, type)
        // the last argument selects the request-body converter variant
        return BankingConfirmAction(mediaType, deserializer, retrofitWrapper, 6)
    }

    /**
     * Unlike a(), this path passes no media type and no code, and ignores the annotations.
     */
    override fun b(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: T_2
    ): l {
        return CodeInputBinding(
            (c_2.W(
                (retrofitWrapper.target as u_2).b,
                type
            )), retrofitWrapper
        )
    }


}
