package serialization

import Hc.i_2

// JSON builder configuration
val DEFAULT: i_2.() -> Unit = {
    a = true
    d = true
    l = true
    e = true
    f = false
    i = false
}
