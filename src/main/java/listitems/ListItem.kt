/*
 * Makes app.listing.ListItem reachable as ListItem from the listitems package.
 */
package listitems

typealias ListItem = app.listing.ListItem
