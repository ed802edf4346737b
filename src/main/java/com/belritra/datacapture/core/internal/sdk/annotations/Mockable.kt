package com.belritra.datacapture.core.internal.sdk.annotations

/** Marks a class that tests may mock. */
annotation class Mockable
