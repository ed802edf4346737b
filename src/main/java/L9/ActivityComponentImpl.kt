/*
 * Lets code in package L9 use app.di.factory.ActivityComponentImpl without qualifying it.
 */
package L9

typealias ActivityComponentImpl = app.di.factory.ActivityComponentImpl
