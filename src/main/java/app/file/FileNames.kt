/*
 * Makes util.FileNames available in app.file under the same name.
 */
package app.file

typealias FileNames = util.FileNames
