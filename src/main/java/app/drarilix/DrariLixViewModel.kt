/*
 * Gives PaymentViewModel the name that ViewModelKeys and the DI code use.
 */
package app.drarilix

typealias DrariLixViewModel = PaymentViewModel
