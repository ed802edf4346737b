/*
 * Defines a Voyager screen with a single Material 3 button styled from the theme colours, using
 * ShopsButtonContent as its label. It is parcelled through RenviZaScreenParcelCreator, which
 * builds a fresh instance, in line with writeToParcel writing nothing.
 */
package app.renviza

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ButtonContainerColor
import app.theme.ButtonContentColor
import cafe.adriel.voyager.core.screen.Screen

/**
 * Target pushed from RenviZaScreen. Its button has the same padding, shape and colours, shows the
 * Shops label and does nothing on click.
 */
public class PlaceholderScreen : Screen, Parcelable {
    public override fun describeContents(): Int {
        return 0
    }

    @Composable
    public override fun Content() {
        val modifier = Modifier.padding(
            start = 150.dp,
            top = 200.dp,
            end = 0.dp,
            bottom = 0.dp)
        // The Int overload is a percentage of the button's shorter side, not dp.
        val shape = RoundedCornerShape(10)
        val colors = ButtonDefaults.buttonColors(ButtonContainerColor, ButtonContentColor)
        Button(onClick = onClick@{  }, modifier = modifier, enabled = true, shape = shape, colors = colors, content = ShopsButtonContent.content)
    }

    /**
     * Every instance shares this one key; it throws only when the class has no simple name.
     */
    override val key: String
        get() = PlaceholderScreen::class.simpleName ?: throw IllegalStateException("Default ScreenKey not found, please provide your own key")

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    public companion object {
        @JvmField
        val CREATOR = RenviZaScreenParcelCreator()
    }
}
