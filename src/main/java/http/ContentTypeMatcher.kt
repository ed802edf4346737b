package http

/** Says whether a content type is one it handles. */
interface ContentTypeMatcher {
    fun matchesContentType(contentType: ContentKind): Boolean
}
