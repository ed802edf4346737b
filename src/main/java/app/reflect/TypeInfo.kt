package app.reflect

import java.lang.reflect.Type

/** The type a body is converted to. */
class TypeInfo(val type: Type)
