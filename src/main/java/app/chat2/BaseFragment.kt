/*
 * Lets chat2 fragments extend app.ui2.HiltBaseFragment under the name BaseFragment.
 */
package app.chat2

typealias BaseFragment = app.ui2.HiltBaseFragment
