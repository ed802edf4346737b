/*
 * Lets the picker models package refer to app.chat.ChatItem by this name.
 */
package eu.garlatra.picker.models

typealias ChatItem = app.chat.ChatItem
