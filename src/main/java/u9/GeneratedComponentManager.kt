/*
 * Makes components.GeneratedComponentManager, which b_2 extends, usable under this name in u9.
 */
package u9

typealias GeneratedComponentManager<T> = components.GeneratedComponentManager<T>
