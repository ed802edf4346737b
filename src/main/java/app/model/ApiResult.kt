package app.model

/** A call's result as the callbacks receive it (status, HTTP code, data, message). */
typealias ApiResult = app.model.resource.Resource<*>
