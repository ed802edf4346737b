package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's brand orange, behind the Compose screens' buttons. */
val ButtonContainerColor = Color(0xFFFF8A00)

/** The text colour on the Compose screens' buttons. */
val ButtonContentColor = Color(0xFFFFFFFF)

/** Draws [content] in the app's Compose theme. */
@Composable
fun ScreenContent(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
