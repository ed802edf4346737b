/*
 * Makes factories.ViewModelFactories available in package b6 under the same simple name.
 */
package b6

typealias ViewModelFactories = factories.ViewModelFactories
