package http

/** A content type such as "application/json"; a "*" part matches any value. */
class ContentKind(@JvmField val type: String, @JvmField val subtype: String) {
    fun matches(pattern: ContentKind): Boolean =
        (pattern.type == "*" || pattern.type.equals(type, ignoreCase = true)) &&
            (pattern.subtype == "*" || pattern.subtype.equals(subtype, ignoreCase = true))
}
