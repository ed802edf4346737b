/*
 * Gives app.listing.ListItem a second name in app.list; values pass between both.
 */
package app.list

typealias ListItem = app.listing.ListItem
