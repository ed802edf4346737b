/*
 * Makes app.chat.ChatItem reachable as ChatItem from the messages package.
 */
package messages

typealias ChatItem = app.chat.ChatItem
