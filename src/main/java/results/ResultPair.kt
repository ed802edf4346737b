package results

import collections.ResultHolder

/** The pointer changes of an input event ([changes], by pointer id) and the event itself. */
class ResultPair(val changes: ResultHolder, val event: Any?)
