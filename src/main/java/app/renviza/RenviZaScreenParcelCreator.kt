package app.renviza

import android.os.Parcel
import android.os.Parcelable

/**
 * PlaceholderScreen's creator: reads nothing from the parcel and always returns a fresh
 * PlaceholderScreen.
 */
public class RenviZaScreenParcelCreator : Parcelable.Creator<PlaceholderScreen> {
    override fun createFromParcel(parcel: Parcel): PlaceholderScreen {
        return PlaceholderScreen()
    }

    override fun newArray(size: Int): Array<PlaceholderScreen?> {
        return arrayOfNulls(size)
    }
}
