/*
 * Makes chat.ChatViewRef usable from the refs package under the same name.
 */
package refs

typealias ChatViewRef = chat.ChatViewRef
