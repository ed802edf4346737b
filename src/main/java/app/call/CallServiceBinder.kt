package app.call

import android.os.Binder

/** What OutgoingCallService hands to a bound client; binding only keeps the call service alive. */
class CallServiceBinder : Binder()
