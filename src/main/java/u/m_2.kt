package u

/** The pointer changes of one event (moved here by the shrinker). */
interface m_2
