/*
 * Gives package viewmodels the name ViewModelFactories for factories.ViewModelFactories.
 */
package viewmodels

typealias ViewModelFactories = factories.ViewModelFactories
