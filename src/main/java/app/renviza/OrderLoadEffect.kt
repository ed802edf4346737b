/*
 * The first invocation sets visibleState to true and passes a block calling the activity's
 * onOrderLoaded to orderUseCase.ioScope. Later invocations see true and do nothing.
 */
package app.renviza

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class OrderLoadEffect(screen: RenviZaScreen,
                      visibleState: MutableState<Boolean>
                      ) {
    val screen = screen
    val visibleState = visibleState
    suspend operator fun invoke(receiver: CoroutineScope) {
        if (!visibleState.value){
            visibleState.value=true
            screen.mActivity.orderUseCase.ioScope {
                        screen.mActivity.onOrderLoaded()
                    }
                }
    }
}
