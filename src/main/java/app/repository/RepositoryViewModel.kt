/*
 * Lets ManualReasonViewModel be named RepositoryViewModel; both names denote one class.
 */
package app.repository

typealias RepositoryViewModel = manualreason.ManualReasonViewModel
