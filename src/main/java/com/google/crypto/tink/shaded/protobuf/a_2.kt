package com.google.crypto.tink.shaded.protobuf

/** The app's own class (moved here by the shrinker): a protobuf message. */
abstract class a_2
