/*
 * Accepts any resource and ignores it; INSTANCE is one shared instance.
 */
package app.lambdas

import app.model.resource.Resource

class UnitEventLambda : Function1<Resource<*>, Unit> {

    override operator fun invoke(it: Resource<*>) {

    }
    companion object {
        val INSTANCE = UnitEventLambda()
    }

}
