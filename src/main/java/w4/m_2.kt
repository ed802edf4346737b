package w4

import android.content.Context

/** The options an image-loader mapper gets with its data: a is the context of the request. */
class m_2(@JvmField val a: Context)
