/*
 * Lets j8 code refer to chat.ChatViewRef by the same name.
 */
package j8

typealias ChatViewRef = chat.ChatViewRef
