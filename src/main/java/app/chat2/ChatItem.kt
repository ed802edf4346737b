/*
 * Lets chat2 code name a chat list row, a message or unsent text, directly.
 */
package app.chat2

typealias ChatItem = app.chat.ChatItem
