package app.location

import android.os.Binder

/** What the location services hand to a bound client; binding only keeps the service alive. */
class LocationBinder : Binder()
