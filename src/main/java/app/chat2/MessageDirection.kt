/*
 * Lets chat2 code use the sent, received or unsent row origin directly.
 */
package app.chat2

typealias MessageDirection = app.chat.MessageDirection
