package com.belritra.datacapture.tools.internal.sdk

/** Marks the accessor that hands out the native object behind a public class. */
annotation class NativeImpl
