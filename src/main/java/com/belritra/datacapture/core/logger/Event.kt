package com.belritra.datacapture.core.logger

/** Something the SDK logs. */
abstract class Event
