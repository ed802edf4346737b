package auth

/** Stores the tokens of a refresh, then passes the result on (DobInputViewHolder). */
typealias TokenRefreshHandler = common.DobInputViewHolder
