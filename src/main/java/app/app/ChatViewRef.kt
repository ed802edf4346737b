/*
 * Lets code in app.app refer to chat.ChatViewRef by its short name.
 */
package app.app

typealias ChatViewRef = chat.ChatViewRef
