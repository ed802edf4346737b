/*
 * Names app.model.resource.Resource in K9, passing its type parameter through unchanged.
 */
package K9

typealias Resource<T> = app.model.resource.Resource<T>
