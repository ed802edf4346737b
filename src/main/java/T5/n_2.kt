package T5

import android.os.Parcelable

/** A request sent to a remote service (moved here by the shrinker). */
interface n_2 : Parcelable
