/*
 * Makes messages.MessageListState reachable under the app.messages package name.
 */
package app.messages

typealias MessageListState = messages.MessageListState
