/*
 * Lets code in package viewmodelfactories use factories.ViewModelFactories by this name.
 */
package viewmodelfactories

typealias ViewModelFactories = factories.ViewModelFactories
