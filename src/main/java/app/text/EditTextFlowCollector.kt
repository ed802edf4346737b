package app.text

import android.widget.EditText
import app.dispatch2.DispatchLambda
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.click.FieldTextWatcher

class EditTextFlowCollector(private val editText: EditText) {
    // Sends the current text, then keeps the watcher attached until the producer is closed
    suspend fun produce(scope: ProducerScope<CharSequence?>) {
        val textWatcher = FieldTextWatcher(4, scope)
        // The watcher is attached before the text is read, so no edit falls between the read and
        // the first callback.
        editText.addTextChangedListener(textWatcher)
        val text = editText.text
        // The send result is ignored; a full or closed channel just drops the initial value.
        scope.trySend(text).isFailure
        // Suspends until the producer closes or is cancelled, then runs the given cleanup.
        scope.awaitClose { DispatchLambda(editText, 4, textWatcher)() }
    }
}
