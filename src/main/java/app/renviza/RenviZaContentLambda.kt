package app.renviza

import androidx.compose.runtime.Composable
import app.theme.ScreenContent
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import eu.garlatra.picker.view.activities.renviZa.RenviZaActivity

class RenviZaContentLambda(private val kind: Int, private val activity: RenviZaActivity) {
    @Composable
    operator fun invoke() {
        // Kind 0 hosts a navigator starting at RenviZaScreen. Any other kind wraps the kind 0
        // content in ScreenContent, so the nesting is one level deep.
        when (kind) {
            0 -> {
                Navigator(RenviZaScreen(mActivity = activity)) {
                    CurrentScreen()
                }
            }
            else -> {
                ScreenContent {
                    RenviZaContentLambda(0, activity)()
                }
            }
        }
    }
}
