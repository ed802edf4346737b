package paging

/** Why a page is loaded: the first load, or a page before or after the loaded ones. */
enum class LoadKind {
    REFRESH,
    PREPEND,
    APPEND
}
