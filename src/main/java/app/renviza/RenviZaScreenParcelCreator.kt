package app.renviza

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads nothing from the parcel and always returns a fresh RenviZaScreen.
 */
public class RenviZaScreenParcelCreator : Parcelable.Creator<RenviZaScreen> {
    override fun createFromParcel(parcel: Parcel): RenviZaScreen {
        return RenviZaScreen(parcel)
    }

    override fun newArray(size: Int): Array<RenviZaScreen?> {
        return arrayOfNulls(size)
    }
}
