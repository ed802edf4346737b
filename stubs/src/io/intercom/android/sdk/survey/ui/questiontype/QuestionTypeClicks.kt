// Stand-in for the Intercom Android SDK (io.intercom.android.sdk), which is not served in a usable form:
// only the members the app calls, doing nothing (no network, no UI).
package io.intercom.android.sdk.survey.ui.questiontype

import android.view.View
import io.intercom.android.sdk.survey.ui.models.Answer

/** Obfuscated internal click handler of the SDK's survey question views. */
fun b(option: Any?, answer: Answer, onAnswer: (Answer) -> Unit, view: View?) {
}
