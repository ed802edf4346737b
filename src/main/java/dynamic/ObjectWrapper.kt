package dynamic

import com.google.android.gms.dynamic.IObjectWrapper

/** Wraps an object so it can be handed to a dynamically loaded module as a binder. */
class ObjectWrapper(@JvmField val wrapped: Any?) : IObjectWrapper.Stub()
