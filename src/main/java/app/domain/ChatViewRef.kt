/*
 * Makes chat.ChatViewRef available in app.domain under the same name.
 */
package app.domain

typealias ChatViewRef = chat.ChatViewRef
