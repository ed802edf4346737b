/*
 * Another name for the app-wide helper object b_2.
 */
package android.support.v4.media.session

typealias AppUtils = b_2
