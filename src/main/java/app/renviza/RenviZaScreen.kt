/*
 * Defines the start screen. On entering composition it launches OrderLoadEffect, which sets a
 * saveable flag and has the activity load orders. It then shows a button labelled with a saveable
 * selection, and the button pushes PlaceholderScreen. Parcelling writes nothing.
 * RenviZaParcelCreator rebuilds the screen through the Parcel constructor, which creates a new
 * RenviZaActivity instead of restoring the original.
 */
package app.renviza

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat2.ChatFragment
import app.layout.LocalLifecycleOwner
import app.liveevent.SingleLiveEvent
import app.theme.ButtonContainerColor
import app.theme.ButtonContentColor
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import eu.garlatra.picker.view.activities.renviZa.RenviZaActivity

public class RenviZaScreen(val mActivity: RenviZaActivity) : Screen, Parcelable {

    val stateHolder = SingleLiveEvent()
    val resultHolder = ChatFragment()

    /**
     * Reads nothing from the parcel and builds a fresh activity instance.
     */
    constructor(parcel: Parcel) : this(RenviZaActivity())

    public override fun describeContents(): Int {
        return 0
    }

    @Composable
    public override fun Content() {
        val ld = LocalLifecycleOwner.current
        val navigator = LocalNavigator.currentOrThrow
        // Saved across recreation, so after a restore OrderLoadEffect finds true and skips the
        // order load.
        val inited = rememberSaveable { mutableStateOf(false) }
        DisposableEffect(ld) {
            onDispose() { }}
        // The constant key means the effect starts once each time the screen enters composition.
        // The inited flag keeps repeat entries from reloading.
        LaunchedEffect(true) {
            OrderLoadEffect(this@RenviZaScreen, inited)(this)
        }
        // Nothing here changes it, so the button reads "First".
        val selection = rememberSaveable { mutableStateOf("First") }
        val modifier = Modifier.padding(
            start = 150.dp,
            top = 200.dp,
            end = 0.dp,
            bottom = 0.dp)
        val shape = RoundedCornerShape(10)
        val colors = ButtonDefaults.buttonColors(ButtonContainerColor, ButtonContentColor)
        Button(onClick = onClick@{ navigator.push(PlaceholderScreen()) }, modifier = modifier, enabled = true, shape = shape, colors = colors, content = { Text(selection.value) })
    }

    override val key: String
        get() = RenviZaScreen::class.simpleName ?: throw IllegalStateException("Default ScreenKey not found, please provide your own key")

    /**
     * Writes nothing, matching the Parcel constructor, which reads nothing.
     */
    public override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    public companion object {
        @JvmField
        val CREATOR = RenviZaParcelCreator()
    }
}
