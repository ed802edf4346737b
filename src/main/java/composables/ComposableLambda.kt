package composables

import androidx.compose.runtime.Composable
import app.renviza.RenviZaContentLambda

/**
 * The composable a screen's content lambda draws; [key] and [tracked] are the Compose compiler's
 * group key and tracking flag for it.
 */
fun ComposableLambda(key: Int, content: RenviZaContentLambda, tracked: Boolean): @Composable () -> Unit =
    { content() }
