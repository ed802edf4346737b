package callbacks

/** Receives a request's result (TaggedWrapper.sendNotifyMeOnDemand: the orders page's and the profile's). */
typealias ResultCallback = (app.model.resource.Resource<*>) -> Unit
