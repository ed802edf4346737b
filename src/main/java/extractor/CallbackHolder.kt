package extractor

/** Tells where in a media stream a given time can be found. */
interface CallbackHolder
