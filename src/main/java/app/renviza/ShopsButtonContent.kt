/*
 * Holds the button label PlaceholderScreen uses: ":Shops" with 20dp start and end padding, so the
 * text sits inset from the button edges.
 */
package app.renviza

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ShopsButtonContent {
    val content: @Composable (RowScope.() -> Unit) =
    {
        Text(":Shops", modifier = Modifier.padding(
            start = 20.dp,
            top = 0.dp,
            end = 20.dp,
            bottom = 0.dp))
    }
}
