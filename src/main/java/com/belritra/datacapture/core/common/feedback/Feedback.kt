package com.belritra.datacapture.core.common.feedback

/** What to play when something happens: a vibration and a sound, either of them may be left out. */
class Feedback(val vibration: Vibration?, val sound: ResourceSound?)
