/*
 * Lets code in package Da use app.chat.ClickDispatcher without qualifying it.
 */
package Da

typealias ClickDispatcher = app.chat.ClickDispatcher
